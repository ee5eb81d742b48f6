// Stand-in for the Bukkit 1.8 server's entities: a place in the world and a custom name; mobs add potion effects and
// a killer; dropped items hold their stack.
package standin;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInEntity implements Entity {
   StandInWorld world;
   Location location;
   private String customName;
   private boolean customNameVisible;

   public Location getLocation() {
      return location.clone();
   }

   public World getWorld() {
      return world;
   }

   public boolean teleport(Entity destination) {
      location = destination.getLocation();
      return true;
   }

   public void setCustomName(String name) {
      customName = name;
   }

   public String getCustomName() {
      return customName;
   }

   public void setCustomNameVisible(boolean flag) {
      customNameVisible = flag;
   }

   public boolean isCustomNameVisible() {
      return customNameVisible;
   }

   public void remove() {
      world.entities.remove(this);
   }

   public static class Mob extends StandInEntity implements LivingEntity {
      private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
      Player killer;

      /**
       * Always replaces and returns true; Bukkit 1.8 returns false when that type is already
       * active.
       */
      public boolean addPotionEffect(PotionEffect effect) {
         effects.put(effect.getType(), effect);
         return true;
      }

      public boolean hasPotionEffect(PotionEffectType type) {
         return effects.containsKey(type);
      }

      public void removePotionEffect(PotionEffectType type) {
         effects.remove(type);
      }

      /**
       * A live view of the map, whereas Bukkit returns a new list.
       */
      public Collection<PotionEffect> getActivePotionEffects() {
         return effects.values();
      }

      public Player getKiller() {
         return killer;
      }
   }

   public static class Witch extends Mob implements org.bukkit.entity.Witch {
   }

   public static class Enderman extends Mob implements org.bukkit.entity.Enderman {
   }

   public static class Spider extends Mob implements org.bukkit.entity.Spider {
   }

   public static class Zombie extends Mob implements org.bukkit.entity.Zombie {
   }

   public static class Squid extends Mob implements org.bukkit.entity.Squid {
   }

   public static class Chicken extends Mob implements org.bukkit.entity.Chicken {
   }

   public static class Rabbit extends Mob implements org.bukkit.entity.Rabbit {
   }

   static class Dropped extends StandInEntity implements Item {
      private final ItemStack stack;

      Dropped(ItemStack stack) {
         this.stack = stack.clone();
      }

      /**
       * A copy here; Bukkit's mirrors the dropped stack, so changing it changes the item.
       */
      public ItemStack getItemStack() {
         return stack.clone();
      }
   }
}
