// Stand-in for the Bukkit 1.8 server's world: the entities in it.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class StandInWorld implements World {
   final List<Entity> entities = new ArrayList<Entity>();

   public List<Entity> getEntities() {
      return new ArrayList<Entity>(entities);
   }

   /**
    * Takes the types of org.bukkit.entity that StandInEntity holds a class for.
    */
   public <T extends Entity> T spawn(Location location, Class<T> clazz) {
      StandInEntity entity;
      try {
         entity = (StandInEntity) Class.forName(StandInEntity.class.getName() + "$" + clazz.getSimpleName()).newInstance();
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException("cannot spawn " + clazz.getSimpleName(), e);
      }
      add(entity, location);
      if (entity instanceof LivingEntity) {
         // Unlike Bukkit, which keeps a creature out of the world when its spawn event is
         // cancelled, this stub adds the entity first and ignores cancellation.
         Bukkit.getServer().getPluginManager().callEvent(new CreatureSpawnEvent((LivingEntity) entity));
      }
      return clazz.cast(entity);
   }

   void add(StandInEntity entity, Location location) {
      entity.world = this;
      entity.location = location.clone();
      entities.add(entity);
   }
}
