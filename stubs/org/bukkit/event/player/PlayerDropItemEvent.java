// Stand-in for the Bukkit 1.8 API (org.bukkit.event.player.PlayerDropItemEvent): a player drops an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event implements Cancellable {
   private final Player player;
   private final Item drop;
   private boolean cancelled;

   public PlayerDropItemEvent(Player player, Item drop) {
      this.player = player;
      this.drop = drop;
   }

   public Player getPlayer() {
      return player;
   }

   public Item getItemDrop() {
      return drop;
   }

   public boolean isCancelled() {
      return cancelled;
   }

   public void setCancelled(boolean cancel) {
      cancelled = cancel;
   }
}
