// Stand-in for the Bukkit 1.8 API (org.bukkit.enchantments.Enchantment): the enchantments the plug-in adds.
package org.bukkit.enchantments;

public class Enchantment {
   public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
   public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
   public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
   public static final Enchantment THORNS = new Enchantment("THORNS");
   public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");

   private final String name;

   private Enchantment(String name) {
      this.name = name;
   }

   /**
    * Gives only the name, while Bukkit 1.8 prints the id and the name in brackets.
    */
   @Override
   public String toString() {
      return name;
   }
}
