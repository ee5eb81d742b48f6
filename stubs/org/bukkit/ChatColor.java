// Stand-in for the Bukkit 1.8 API (org.bukkit.ChatColor): the colours the plug-in uses, each printing as its § code.
package org.bukkit;

public enum ChatColor {
   DARK_GRAY('8'),
   YELLOW('e'),
   RED('c'),
   BOLD('l');

   private final char code;

   private ChatColor(char code) {
      this.code = code;
   }

   @Override
   public String toString() {
      return "§" + code;
   }
}
