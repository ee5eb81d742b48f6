// Stand-in for the Bukkit 1.8 API (org.bukkit.event.entity.CreatureSpawnEvent): a mob spawns into the world.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
   private final LivingEntity entity;

   public CreatureSpawnEvent(LivingEntity spawnee) {
      this.entity = spawnee;
   }

   public LivingEntity getEntity() {
      return entity;
   }
}
