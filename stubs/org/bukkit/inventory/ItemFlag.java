// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.ItemFlag): what an item's tooltip hides.
package org.bukkit.inventory;

public enum ItemFlag {
   HIDE_ENCHANTS,
   HIDE_POTION_EFFECTS
}
