// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.LivingEntity): an entity with potion effects and a killer.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
   boolean addPotionEffect(PotionEffect effect);

   boolean hasPotionEffect(PotionEffectType type);

   void removePotionEffect(PotionEffectType type);

   Collection<PotionEffect> getActivePotionEffects();

   /**
    * The player who killed this entity, or null.
    */
   Player getKiller();
}
