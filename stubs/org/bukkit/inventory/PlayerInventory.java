// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.PlayerInventory): slots 0-35, the helmet at 39.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
   ItemStack getHelmet();

   void setHelmet(ItemStack helmet);

   ItemStack getItemInHand();

   void setItemInHand(ItemStack stack);
}
