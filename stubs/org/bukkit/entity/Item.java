// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Item): a dropped item stack in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
   ItemStack getItemStack();
}
