// Stand-in for the Bukkit 1.8 API (org.bukkit.potion.PotionEffect): an effect, its length in ticks and its level.
package org.bukkit.potion;

public class PotionEffect {
   private final PotionEffectType type;
   private final int duration;
   private final int amplifier;

   public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
      this.type = type;
      this.duration = duration;
      this.amplifier = amplifier;
   }

   public PotionEffect(PotionEffectType type, int duration, int amplifier) {
      this(type, duration, amplifier, false);
   }

   public PotionEffectType getType() {
      return type;
   }

   public int getDuration() {
      return duration;
   }

   public int getAmplifier() {
      return amplifier;
   }
}
