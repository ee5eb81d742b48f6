// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.Inventory).
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
   int getSize();

   /**
    * The title it was created with.
    */
   String getName();

   ItemStack getItem(int index);

   void setItem(int index, ItemStack item);

   ItemStack[] getContents();

   /**
    * Fills similar stacks first, then empty slots; returns what did not fit, by argument index.
    */
   HashMap<Integer, ItemStack> addItem(ItemStack... items);

   /**
    * Takes each stack's amount from similar stacks; returns what was not found, by argument index.
    */
   HashMap<Integer, ItemStack> removeItem(ItemStack... items);

   /**
    * True when the stacks similar to this one hold at least that amount together.
    */
   boolean containsAtLeast(ItemStack item, int amount);
}
