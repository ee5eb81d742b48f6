// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.meta.ItemMeta): display name, lore, enchantments, flags.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {
   /**
    * Null when none was set.
    */
   String getDisplayName();

   void setDisplayName(String name);

   List<String> getLore();

   void setLore(List<String> lore);

   boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

   Map<Enchantment, Integer> getEnchants();

   void addItemFlags(ItemFlag... itemFlags);

   Set<ItemFlag> getItemFlags();

   ItemMeta clone();
}
