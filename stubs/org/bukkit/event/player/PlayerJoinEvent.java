// Stand-in for the Bukkit 1.8 API (org.bukkit.event.player.PlayerJoinEvent).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds no join message, unlike Bukkit's event.
 */
public class PlayerJoinEvent extends Event {
   private final Player player;

   public PlayerJoinEvent(Player playerJoined) {
      this.player = playerJoined;
   }

   public Player getPlayer() {
      return player;
   }
}
