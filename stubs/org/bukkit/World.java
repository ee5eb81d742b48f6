// Stand-in for the Bukkit 1.8 API (org.bukkit.World): a world that holds its entities.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
   List<Entity> getEntities();

   /**
    * Spawns an entity of the given type; a living one fires a CreatureSpawnEvent.
    */
   <T extends Entity> T spawn(Location location, Class<T> clazz);
}
