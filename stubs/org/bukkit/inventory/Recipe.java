// Stand-in for the Bukkit 1.8 API (org.bukkit.inventory.Recipe).
package org.bukkit.inventory;

public interface Recipe {
   ItemStack getResult();
}
