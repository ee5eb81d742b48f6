// Stand-in for the Bukkit 1.8 API (org.bukkit.Server): the members the plug-in reaches, directly or through Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.Iterator;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
   PluginManager getPluginManager();

   Collection<? extends Player> getOnlinePlayers();

   Player getPlayer(String name);

   OfflinePlayer getOfflinePlayer(String name);

   ConsoleCommandSender getConsoleSender();

   Inventory createInventory(InventoryHolder owner, int size, String title);

   Inventory createInventory(InventoryHolder owner, InventoryType type, String title);

   boolean addRecipe(Recipe recipe);

   Iterator<Recipe> recipeIterator();
}
