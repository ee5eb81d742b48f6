// Stand-in for the Bukkit 1.8 API (org.bukkit.configuration.file.FileConfigurationOptions).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
   private boolean copyDefaults;

   public boolean copyDefaults() {
      return copyDefaults;
   }

   /**
    * With true, saving writes the defaults that hold no value of their own.
    */
   public FileConfigurationOptions copyDefaults(boolean value) {
      copyDefaults = value;
      return this;
   }
}
