// Stand-in for the Bukkit 1.8 API (org.bukkit.command.PluginCommand): a command of plugin.yml and its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
   private CommandExecutor executor;

   public PluginCommand(String name, Plugin owner) {
      super(name);
   }

   public CommandExecutor getExecutor() {
      return executor;
   }

   public void setExecutor(CommandExecutor executor) {
      this.executor = executor;
   }
}
