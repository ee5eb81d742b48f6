// Stand-in for the Bukkit 1.8 API (org.bukkit.plugin.Plugin).
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
   Server getServer();

   PluginDescriptionFile getDescription();

   void onEnable();

   void onDisable();
}
