// Stand-in for the Bukkit 1.8 API (org.bukkit.event.inventory.InventoryType): kinds of inventory and their size.
package org.bukkit.event.inventory;

public enum InventoryType {
   DISPENSER(9),
   CRAFTING(5);

   private final int size;

   private InventoryType(int size) {
      this.size = size;
   }

   public int getDefaultSize() {
      return size;
   }
}
