// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Entity).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
   /**
    * A copy: changing it does not move the entity.
    */
   Location getLocation();

   World getWorld();

   boolean teleport(Entity destination);

   void setCustomName(String name);

   String getCustomName();

   void setCustomNameVisible(boolean flag);

   boolean isCustomNameVisible();

   /**
    * Takes the entity out of its world.
    */
   void remove();
}
