// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.HumanEntity): a player's inventories and the one open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
   String getName();

   PlayerInventory getInventory();

   InventoryView openInventory(Inventory inventory);

   void closeInventory();

   InventoryView getOpenInventory();

   ItemStack getItemInHand();

   void setItemInHand(ItemStack item);

   ItemStack getItemOnCursor();

   void setItemOnCursor(ItemStack item);
}
