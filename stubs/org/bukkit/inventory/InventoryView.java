// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.InventoryView): what a player sees, the top inventory
// above the player's own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
   private final Inventory top;
   private final Inventory bottom;
   private final HumanEntity player;

   public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
      this.top = top;
      this.bottom = bottom;
      this.player = player;
   }

   public Inventory getTopInventory() {
      return top;
   }

   public HumanEntity getPlayer() {
      return player;
   }

   /**
    * Unlike Bukkit, which gives null for the outside slot -999, this passes it to the top
    * inventory.
    */
   public ItemStack getItem(int rawSlot) {
      return rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(rawSlot - top.getSize());
   }

   public void setItem(int rawSlot, ItemStack item) {
      if (rawSlot < top.getSize()) {
         top.setItem(rawSlot, item);
      } else {
         bottom.setItem(rawSlot - top.getSize(), item);
      }
   }
}
