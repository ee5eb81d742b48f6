/*
 * Black costume mask: it builds a leather helmet dyed black, named after the mask, and supplies
 * lore for its effect and its crafting card.
 */
package de.pribedex.plugins.masks.masks;

import de.pribedex.plugins.masks.materials.Mask;
import de.pribedex.plugins.masks.materials.MaskType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class BlackMask implements Mask {
   public String getName() {
      return ChatColor.DARK_GRAY + "Black Mask";
   }

   public MaskType getMaskType() {
      return MaskType.COSTUME;
   }

   public ItemStack createdMaskItem() {
      ItemStack stack = new ItemStack(Material.LEATHER_HELMET);
      // The cast holds because a leather helmet carries LeatherArmorMeta.
      LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
      meta.setColor(Color.BLACK);
      // The display name starts with §8 followed by getName(), which itself begins with the dark
      // gray color code.
      meta.setDisplayName("§8" + this.getName());
      stack.setItemMeta(meta);
      return stack;
   }

   public List<String> getDesc() {
      return Arrays.asList("§7This mask gives you special abilities.", "§dConsumed the darkness of the World");
   }

   public List<String> getCraftDesc() {
      // The first line is the click prompt; the rest frame an ingredients header above one line
      // per cost.
      return Arrays.asList("§7Click here to §6craft §7it!", "§6===============", "§6=  Ingredients   =", "§6===============", "§2-8x Magical Ink", "§2-1x Mask Core", "§2-50 Mask Points");
   }
}
