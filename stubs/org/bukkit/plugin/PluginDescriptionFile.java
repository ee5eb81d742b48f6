// Stand-in for the Bukkit 1.8 API (org.bukkit.plugin.PluginDescriptionFile): what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
   private final Map<String, Object> yml;

   public PluginDescriptionFile(InputStream stream) {
      yml = new Yaml().load(stream);
   }

   /**
    * A missing key gives the text "null"; Bukkit rejects a plugin.yml lacking name, version or
    * main.
    */
   public String getName() {
      return String.valueOf(yml.get("name"));
   }

   public String getVersion() {
      return String.valueOf(yml.get("version"));
   }

   public String getMain() {
      return String.valueOf(yml.get("main"));
   }

   @SuppressWarnings("unchecked")
   public Map<String, Map<String, Object>> getCommands() {
      Object commands = yml.get("commands");
      return commands != null ? (Map<String, Map<String, Object>>) commands : Collections.<String, Map<String, Object>>emptyMap();
   }
}
