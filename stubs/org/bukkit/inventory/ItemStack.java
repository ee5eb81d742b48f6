// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.ItemStack): type, amount, durability and meta. Similar
// stacks match in all but the amount; equal ones in the amount too.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemStack implements Cloneable {
   private Material type;
   private int amount;
   private short durability;
   private ItemMeta meta;

   public ItemStack(Material type) {
      this(type, 1);
   }

   public ItemStack(Material type, int amount) {
      this(type, amount, (short) 0);
   }

   public ItemStack(Material type, int amount, short damage) {
      this.type = type;
      this.amount = amount;
      this.durability = damage;
   }

   public Material getType() {
      return type;
   }

   public int getAmount() {
      return amount;
   }

   public void setAmount(int amount) {
      this.amount = amount;
   }

   public short getDurability() {
      return durability;
   }

   /**
    * Always 64 here; Bukkit takes it from the material, so tools give 1 and ender pearls 16.
    */
   public int getMaxStackSize() {
      return 64;
   }

   /**
    * A copy: changes take effect through setItemMeta.
    */
   public ItemMeta getItemMeta() {
      return meta != null ? meta.clone() : StandInMeta.of(type);
   }

   /**
    * Always true here; Bukkit returns false for meta that does not suit the material.
    */
   public boolean setItemMeta(ItemMeta itemMeta) {
      meta = itemMeta != null ? itemMeta.clone() : null;
      return true;
   }

   public boolean isSimilar(ItemStack stack) {
      return stack != null && type == stack.type && durability == stack.durability
            && getItemMeta().equals(stack.getItemMeta());
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
   }

   @Override
   public int hashCode() {
      return type.hashCode() * 31 + amount;
   }

   @Override
   public ItemStack clone() {
      ItemStack copy = new ItemStack(type, amount, durability);
      copy.setItemMeta(meta);
      return copy;
   }

   @Override
   public String toString() {
      return "ItemStack{" + type + " x " + amount + (meta != null ? ", " + meta : "") + "}";
   }
}
