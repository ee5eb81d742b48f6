// Stand-in for the Bukkit 1.8 API (org.bukkit.Color): an RGB colour.
package org.bukkit;

public final class Color {
   public static final Color BLACK = new Color(0x000000);

   private final int rgb;

   private Color(int rgb) {
      this.rgb = rgb;
   }

   public int asRGB() {
      return rgb;
   }
}
