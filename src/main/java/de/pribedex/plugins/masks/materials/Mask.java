/*
 * Contract each mask implements: name, category, item stack, tooltip lore and crafting card lore.
 */
package de.pribedex.plugins.masks.materials;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public interface Mask {
   String getName();

   MaskType getMaskType();

   ItemStack createdMaskItem();

   List<String> getDesc();

   List<String> getCraftDesc();
}
