// Stand-in for the Bukkit 1.8 API (org.bukkit.plugin.java.JavaPlugin): the server calls init before onEnable.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
   private Server server;
   private PluginDescriptionFile description;
   private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

   public final void init(Server server, PluginDescriptionFile description) {
      this.server = server;
      this.description = description;
      for (String name : description.getCommands().keySet()) {
         commands.put(name.toLowerCase(), new PluginCommand(name, this));
      }
   }

   public final Server getServer() {
      return server;
   }

   public final PluginDescriptionFile getDescription() {
      return description;
   }

   /**
    * Null for a command that plugin.yml does not declare.
    */
   public PluginCommand getCommand(String name) {
      // Bukkit also accepts the form with the plugin's name and a colon, and declared aliases;
      // this map holds only the bare names.
      return commands.get(name.toLowerCase());
   }

   public void onEnable() {
   }

   public void onDisable() {
   }
}
