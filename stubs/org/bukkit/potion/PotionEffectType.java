// Stand-in for the Bukkit 1.8 API (org.bukkit.potion.PotionEffectType): the effects the plug-in gives.
package org.bukkit.potion;

/**
 * Only five types; Bukkit's getByName and getById lookups are absent.
 */
public class PotionEffectType {
   public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
   public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
   public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
   public static final PotionEffectType WATER_BREATHING = new PotionEffectType("WATER_BREATHING");
   public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");

   private final String name;

   private PotionEffectType(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
