// Stand-in for the Bukkit 1.8 API (org.bukkit.plugin.PluginManager).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
   /**
    * Each public @EventHandler method of the listener then gets the events of its parameter's type.
    */
   void registerEvents(Listener listener, Plugin plugin);

   void callEvent(Event event);
}
