// Stand-in for the Bukkit 1.8 API (org.bukkit.event.player.PlayerInteractEvent): a click with the item in hand,
// on a block or into the air.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event implements Cancellable {
   private final Player player;
   private final Action action;
   private final ItemStack item;
   private final Block clickedBlock;
   private boolean cancelled;

   public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock) {
      this.player = who;
      this.action = action;
      this.item = item;
      this.clickedBlock = clickedBlock;
   }

   public Player getPlayer() {
      return player;
   }

   public Action getAction() {
      return action;
   }

   public ItemStack getItem() {
      return item;
   }

   public Block getClickedBlock() {
      return clickedBlock;
   }

   public boolean isCancelled() {
      return cancelled;
   }

   /**
    * Cancelling only sets a flag here; in Bukkit it also denies use of the clicked block and of
    * the item in hand.
    */
   public void setCancelled(boolean cancel) {
      cancelled = cancel;
   }
}
