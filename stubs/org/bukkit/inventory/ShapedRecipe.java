// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.ShapedRecipe): rows of key characters and what each stands for.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
   private final ItemStack result;
   private String[] rows;
   private final Map<Character, ItemStack> ingredients = new HashMap<Character, ItemStack>();

   public ShapedRecipe(ItemStack result) {
      this.result = result.clone();
   }

   public ShapedRecipe shape(String... shape) {
      rows = shape.clone();
      return this;
   }

   /**
    * No check here; Bukkit throws when the key is not in the shape.
    */
   public ShapedRecipe setIngredient(char key, Material ingredient) {
      ingredients.put(key, new ItemStack(ingredient));
      return this;
   }

   public String[] getShape() {
      return rows.clone();
   }

   public Map<Character, ItemStack> getIngredientMap() {
      return new HashMap<Character, ItemStack>(ingredients);
   }

   public ItemStack getResult() {
      return result.clone();
   }
}
