// Stand-in for the Bukkit 1.8 API (org.bukkit.Color): the colours the plug-in dyes with.
package org.bukkit;

public final class Color {
   public static final Color BLACK = new Color();

   private Color() {
   }
}
