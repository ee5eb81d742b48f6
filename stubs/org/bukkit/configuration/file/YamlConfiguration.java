// Stand-in for the Bukkit 1.8 API (org.bukkit.configuration.file.YamlConfiguration): reads and writes the
// values as YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

   @Override
   public String saveToString() {
      DumperOptions options = new DumperOptions();
      options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
      return new Yaml(options).dump(getValues());
   }

   /**
    * A file that does not exist gives an empty configuration.
    */
   @SuppressWarnings("unchecked")
   public static YamlConfiguration loadConfiguration(File file) {
      YamlConfiguration config = new YamlConfiguration();
      if (file.exists()) {
         try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            if (loaded instanceof Map) {
               config.values.putAll((Map<String, Object>) loaded);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      return config;
   }
}
