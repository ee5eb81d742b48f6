package de.pribedex.plugins.masks.materials;

import org.bukkit.entity.Player;

/**
 * Shows a text to a player as a title, without a subtitle.
 */
public class Titles {
   public static void sendTitle(Player p, String title) {
      p.sendTitle(title, "");
   }
}
