// Stand-in for the Bukkit 1.8 API (org.bukkit.event.entity.EntityDamageByEntityEvent): one entity hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event implements Cancellable {
   private final Entity damager;
   private final Entity entity;
   private boolean cancelled;

   /**
    * Bukkit's constructor also takes a damage cause and an amount; this stub keeps neither.
    */
   public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
      this.damager = damager;
      this.entity = damagee;
   }

   public Entity getDamager() {
      return damager;
   }

   public Entity getEntity() {
      return entity;
   }

   public boolean isCancelled() {
      return cancelled;
   }

   public void setCancelled(boolean cancel) {
      cancelled = cancel;
   }
}
