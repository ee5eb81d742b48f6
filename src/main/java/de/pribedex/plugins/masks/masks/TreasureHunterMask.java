/*
 * Magical treasure hunter mask: a single gold helmet named after the mask, with lore about rare
 * items from treasure chests and a craft card listing ingredients and 300 mask points.
 */
package de.pribedex.plugins.masks.masks;

import de.pribedex.plugins.masks.materials.Mask;
import de.pribedex.plugins.masks.materials.MaskType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TreasureHunterMask implements Mask {
   public String getName() {
      return ChatColor.YELLOW + "Treasure Hunter Mask";
   }

   public MaskType getMaskType() {
      return MaskType.MAGICAL;
   }

   public ItemStack createdMaskItem() {
      ItemStack mask = new ItemStack(Material.GOLD_HELMET, 1);
      ItemMeta maskmeta = mask.getItemMeta();
      // §e is prepended to a name that already begins with the yellow color code.
      maskmeta.setDisplayName("§e" + this.getName());
      mask.setItemMeta(maskmeta);
      return mask;
   }

   public List<String> getDesc() {
      // Four lines form one sentence wrapped for tooltip width; each starts with its own color
      // code because lore formatting does not carry over between lines.
      return Arrays.asList("§7Wearing this mask, grants you a chance", "§7to get a §erare item §7out of a", "§aAncient Treasure Chest§7. You have a §a100%", "§7chance to get a item. No more §c'only' §7points.");
   }

   public List<String> getCraftDesc() {
      return Arrays.asList("§7Click here to §6craft §7it!", "§6===============", "§6=  Ingredients   =", "§6===============", "§2-25x Summoners Sparkle", "§2-5x Thrux Liquid", "§2-17x Underworld Ore", "§2-1x Mask Core", "§2-300 Mask Points");
   }
}
