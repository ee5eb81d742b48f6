/*
 * Static factories for ItemStacks used across the plugin. Each variant builds the stack, takes its
 * meta, sets the display name plus any lore, dye color or flags, then writes the meta back with
 * setItemMeta. That last call is required because getItemMeta returns a copy, so edits made
 * without it never reach the stack. Overloads differ only in which of damage, lore, glint and
 * color they accept.
 */
package de.pribedex.plugins.masks.materials;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemUtils {
   /**
    * damage is cast to short, so values above 32767 wrap: 40000 becomes -25536.
    */
   public static ItemStack make(Material material, int amount, int damage, String display) {
      ItemStack stack = new ItemStack(material, amount, (short)damage);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      stack.setItemMeta(meta);
      return stack;
   }

   public static ItemStack make(Material material, int amount, String display) {
      ItemStack stack = new ItemStack(material, amount);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * enchanted adds Infinity at level 1 with level limits ignored and hides the enchant list, so
    * the item shows the glint with no visible enchantment line.
    */
   public static ItemStack make(Material material, int amount, String display, boolean enchanted) {
      ItemStack stack = new ItemStack(material, amount);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * list becomes the lore as given, one tooltip line per entry.
    */
   public static ItemStack make(Material material, int amount, String display, List<String> list) {
      ItemStack stack = new ItemStack(material, amount);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      stack.setItemMeta(meta);
      return stack;
   }

   public static ItemStack make(Material material, int amount, String display, List<String> list, boolean enchanted) {
      ItemStack stack = new ItemStack(material, amount);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * The cast requires a leather armor material; any other material's meta is not LeatherArmorMeta
    * and the cast throws ClassCastException.
    */
   public static ItemStack makeLeather(Material material, int amount, String display, List<String> list, boolean enchanted, Color color) {
      ItemStack stack = new ItemStack(material, amount);
      LeatherArmorMeta meta = (LeatherArmorMeta)stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      meta.setColor(color);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * Same short cast as the other damage overloads, with lore and no glint.
    */
   public static ItemStack make(Material material, int amount, int damage, String display, List<String> list) {
      ItemStack stack = new ItemStack(material, amount, (short)damage);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      stack.setItemMeta(meta);
      return stack;
   }

   public static ItemStack make(Material material, int amount, int damage, String display, boolean enchanted) {
      ItemStack stack = new ItemStack(material, amount, (short)damage);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * Combines damage, lore and the optional glint; damage wraps the same way when cast to short.
    */
   public static ItemStack make(Material material, int amount, int damage, String display, List<String> list, boolean enchanted) {
      ItemStack stack = new ItemStack(material, amount, (short)damage);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }

   /**
    * hideAttributes only adds HIDE_POTION_EFFECTS; other attribute lines stay visible.
    */
   public static ItemStack makePotion(Material material, int amount, int damage, String display, List<String> list, boolean enchanted, boolean hideAttributes) {
      ItemStack stack = new ItemStack(material, amount, (short)damage);
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(display);
      meta.setLore(list);
      if(enchanted) {
         meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
         meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      }

      if(hideAttributes) {
         meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
      }

      stack.setItemMeta(meta);
      return stack;
   }
}
