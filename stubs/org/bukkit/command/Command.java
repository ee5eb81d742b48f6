// Stand-in for the Bukkit 1.8 API (org.bukkit.command.Command): a command by its name.
package org.bukkit.command;

public abstract class Command {
   private final String name;

   protected Command(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }
}
