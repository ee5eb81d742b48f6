// Stand-in for the Bukkit 1.8 server's item meta, behind ItemMeta and LeatherArmorMeta: metas are equal when their
// name, lore, enchantments, flags (and leather colour) are.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandInMeta implements ItemMeta {
   private String displayName;
   private List<String> lore;
   private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
   private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

   /**
    * A new, empty meta for an item of this type.
    */
   public static ItemMeta of(Material type) {
      return type == Material.LEATHER_HELMET ? new Leather() : new StandInMeta();
   }

   public String getDisplayName() {
      return displayName;
   }

   public void setDisplayName(String name) {
      displayName = name;
   }

   public List<String> getLore() {
      return lore != null ? new ArrayList<String>(lore) : null;
   }

   public void setLore(List<String> lore) {
      this.lore = lore != null ? new ArrayList<String>(lore) : null;
   }

   public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
      return !Integer.valueOf(level).equals(enchants.put(ench, level));
   }

   public Map<Enchantment, Integer> getEnchants() {
      return new LinkedHashMap<Enchantment, Integer>(enchants);
   }

   public void addItemFlags(ItemFlag... itemFlags) {
      for (ItemFlag flag : itemFlags) {
         flags.add(flag);
      }
   }

   public Set<ItemFlag> getItemFlags() {
      return EnumSet.copyOf(flags);
   }

   @Override
   public StandInMeta clone() {
      try {
         StandInMeta copy = (StandInMeta) super.clone();
         copy.setLore(lore);
         copy.enchants = getEnchants();
         copy.flags = getItemFlags();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new Error(e);
      }
   }

   @Override
   public boolean equals(Object o) {
      if (o == null || o.getClass() != getClass()) {
         return false;
      }
      StandInMeta meta = (StandInMeta) o;
      return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore)
            && enchants.equals(meta.enchants) && flags.equals(meta.flags);
   }

   @Override
   public int hashCode() {
      return Objects.hash(displayName, lore);
   }

   @Override
   public String toString() {
      return "name=" + displayName + ", lore=" + lore;
   }

   static class Leather extends StandInMeta implements LeatherArmorMeta {
      private Color color;

      public Color getColor() {
         return color;
      }

      public void setColor(Color color) {
         this.color = color;
      }

      @Override
      public Leather clone() {
         return (Leather) super.clone();
      }

      @Override
      public boolean equals(Object o) {
         return super.equals(o) && color == ((Leather) o).color;
      }
   }
}
