// Stand-in for the Bukkit 1.8 API (org.bukkit.Bukkit): hands each call on to the running server.
package org.bukkit;

import java.util.Collection;
import java.util.Iterator;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;

public final class Bukkit {
   private static Server server;

   private Bukkit() {
   }

   public static Server getServer() {
      return server;
   }

   /**
    * Unlike Bukkit, which throws when a server is already set, this stub replaces it, so each test
    * can install its own server.
    */
   public static void setServer(Server server) {
      Bukkit.server = server;
   }

   public static Collection<? extends Player> getOnlinePlayers() {
      return server.getOnlinePlayers();
   }

   public static Player getPlayer(String name) {
      return server.getPlayer(name);
   }

   public static OfflinePlayer getOfflinePlayer(String name) {
      return server.getOfflinePlayer(name);
   }

   public static ConsoleCommandSender getConsoleSender() {
      return server.getConsoleSender();
   }

   public static Inventory createInventory(InventoryHolder owner, int size, String title) {
      return server.createInventory(owner, size, title);
   }

   public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
      return server.createInventory(owner, type, title);
   }

   public static boolean addRecipe(Recipe recipe) {
      return server.addRecipe(recipe);
   }

   public static Iterator<Recipe> recipeIterator() {
      return server.recipeIterator();
   }
}
