// Stand-in for the Bukkit 1.8 API (org.bukkit.event.inventory.InventoryClickEvent): a click on a slot of the
// open view; raw slots count the top inventory first, then the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
   private final InventoryView view;
   private final int rawSlot;
   private boolean cancelled;

   public InventoryClickEvent(InventoryView view, int rawSlot) {
      this.view = view;
      this.rawSlot = rawSlot;
   }

   public HumanEntity getWhoClicked() {
      return view.getPlayer();
   }

   /**
    * The top inventory of the view.
    */
   public Inventory getInventory() {
      return view.getTopInventory();
   }

   /**
    * The item in the clicked slot, or null for an empty one.
    */
   public ItemStack getCurrentItem() {
      return view.getItem(rawSlot);
   }

   public boolean isCancelled() {
      return cancelled;
   }

   public void setCancelled(boolean cancel) {
      cancelled = cancel;
   }
}
