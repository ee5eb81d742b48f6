/*
 * Builds one shaped crafting recipe and registers it with the server each time loadRecipes runs.
 * Eight leather surrounding a leather helmet yields a prismarine shard renamed to a green "Masks"
 * item with a lore line.
 */
package de.pribedex.plugins.masks.listeners;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Crafters {

	public static void loadRecipes() {
		ItemStack menue = new ItemStack(Material.PRISMARINE_SHARD);
		ItemMeta meta = menue.getItemMeta();
		meta.setDisplayName("§2Masks");
		meta.setLore(Arrays.asList("§7Rightclick to open §6Mask-Menue"));
		// The true flag lets level 10 go past the enchantment's normal maximum. The enchantment
		// only adds the glint, and HIDE_ENCHANTS keeps it out of the tooltip.
		meta.addEnchant(Enchantment.ARROW_INFINITE, 10, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		menue.setItemMeta(meta);

		ShapedRecipe recipe = new ShapedRecipe(menue);
		recipe.shape("LLL", "LHL", "LLL");
		recipe.setIngredient('L', Material.LEATHER);
		recipe.setIngredient('H', Material.LEATHER_HELMET);

		Bukkit.addRecipe(recipe);

	}

}
