// Stand-in for the Bukkit 1.8 API (org.bukkit.configuration.file.FileConfiguration): values under dotted
// paths, kept as nested maps, with defaults that answer for a path that holds no value.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
   protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
   private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
   private final FileConfigurationOptions options = new FileConfigurationOptions();

   public FileConfigurationOptions options() {
      return options;
   }

   public void addDefault(String path, Object value) {
      put(defaults, path, value);
   }

   /**
    * A null value removes the path.
    */
   public void set(String path, Object value) {
      put(values, path, value);
   }

   /**
    * A path that ends at a nested level gives the inner Map here, where Bukkit gives a
    * ConfigurationSection.
    */
   public Object get(String path) {
      Object value = find(values, path);
      return value != null ? value : find(defaults, path);
   }

   public String getString(String path) {
      Object value = get(path);
      return value != null ? value.toString() : null;
   }

   public int getInt(String path) {
      Object value = get(path);
      // A value that is present but is not a number gives 0 here, while Bukkit falls back to a
      // numeric default for that path.
      return value instanceof Number ? ((Number) value).intValue() : 0;
   }

   public boolean getBoolean(String path) {
      // A value that is present but is not a Boolean gives false here, while Bukkit falls back to
      // the default's boolean.
      return Boolean.TRUE.equals(get(path));
   }

   /**
    * Writes the file, creating its folder.
    */
   public void save(File file) throws IOException {
      File folder = file.getAbsoluteFile().getParentFile();
      folder.mkdirs();
      Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
   }

   public abstract String saveToString();

   /**
    * What saving writes: the values, over the defaults when copyDefaults is on.
    */
   protected Map<String, Object> getValues() {
      if (!options.copyDefaults()) {
         return values;
      }
      Map<String, Object> all = new LinkedHashMap<String, Object>();
      merge(all, defaults);
      merge(all, values);
      return all;
   }

   @SuppressWarnings("unchecked")
   private static void merge(Map<String, Object> into, Map<String, Object> from) {
      for (Map.Entry<String, Object> entry : from.entrySet()) {
         if (entry.getValue() instanceof Map) {
            Object inner = into.get(entry.getKey());
            if (!(inner instanceof Map)) {
               into.put(entry.getKey(), inner = new LinkedHashMap<String, Object>());
            }
            merge((Map<String, Object>) inner, (Map<String, Object>) entry.getValue());
         } else {
            into.put(entry.getKey(), entry.getValue());
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static void put(Map<String, Object> map, String path, Object value) {
      String[] keys = path.split("\\.");
      for (int i = 0; i < keys.length - 1; i++) {
         Object inner = map.get(keys[i]);
         if (!(inner instanceof Map)) {
            map.put(keys[i], inner = new LinkedHashMap<String, Object>());
         }
         map = (Map<String, Object>) inner;
      }
      if (value == null) {
         map.remove(keys[keys.length - 1]);
      } else {
         map.put(keys[keys.length - 1], value);
      }
   }

   private static Object find(Map<String, Object> map, String path) {
      Object value = map;
      for (String key : path.split("\\.")) {
         value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
      }
      return value;
   }
}
