/*
 * Starts the plug-in on an emptied folder and checks what enabling leaves behind: default entries
 * in settings.yml and MySQL.yml, the registered listeners and recipe, and a filled Sealed pool.
 * The other tests show that values already in the files survive enabling, that the bare command
 * prints the version from plugin.yml, and that help and genItem answer only players who hold their
 * permission, here given by a console op.
 */
package de.pribedex.plugins.masks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Enabling, the version line, the help and genItem.
 */
class EnableTest extends PluginTest {

   @Test
   void enablingWritesTheDefaultsRegistersAndFillsTheSealedPool() throws Exception {
      start();
      YamlConfiguration settings = read("settings.yml");
      assertTrue(settings.getBoolean("isCraftable"));
      assertTrue(settings.getBoolean("isThrowed"));
      YamlConfiguration mysql = read("MySQL.yml");
      assertFalse(mysql.getBoolean("MySQL.connect"));
      assertEquals("localhost", mysql.getString("MySQL.host"));
      assertEquals(3306, mysql.getInt("MySQL.port"));
      assertEquals("database", mysql.getString("MySQL.database"));
      assertEquals("username", mysql.getString("MySQL.username"));
      assertEquals("password", mysql.getString("MySQL.password"));
      // Seven listeners are expected. PluginTest.listener searches these by simple name.
      assertEquals(7, server.listeners.size());
      // isCraftable defaults to true, so a recipe is registered. With it set to false, the next
      // test expects none.
      assertTrue(Bukkit.recipeIterator().hasNext());

      // Sealed is loaded through the plug-in's own class loader, so the call reaches the class,
      // and its static pool, that the plug-in itself uses.
      Method draw = server.plugin.getClass().getClassLoader().loadClass("sealed.api.Sealed").getMethod("drawRandom");
      Set<Material> drawn = EnumSet.noneOf(Material.class);
      // If the pool holds five items, 200 even draws miss a given one with chance 0.8^200, about
      // 4e-20, so expecting all five materials is practically certain. Each draw must also carry
      // the pool's display name.
      for (int i = 0; i < 200; i++) {
         ItemStack item = (ItemStack) draw.invoke(null);
         assertEquals("Dieter", item.getItemMeta().getDisplayName());
         drawn.add(item.getType());
      }
      assertEquals(EnumSet.of(Material.APPLE, Material.PRISMARINE_SHARD, Material.POTATO_ITEM, Material.DIAMOND,
            Material.ARROW), drawn);
   }

   @Test
   void enablingKeepsValuesAlreadyInTheFiles() throws Exception {
      // Each file gets only one key. start must add the missing defaults without overwriting these
      // values.
      write("settings.yml", "isCraftable: false\n");
      write("MySQL.yml", "MySQL:\n  host: db.example\n");
      start();
      assertFalse(read("settings.yml").getBoolean("isCraftable"));
      assertTrue(read("settings.yml").getBoolean("isThrowed"));
      assertEquals("db.example", read("MySQL.yml").getString("MySQL.host"));
      assertEquals(3306, read("MySQL.yml").getInt("MySQL.port"));
      // With isCraftable false, no recipe is registered at all.
      assertFalse(Bukkit.recipeIterator().hasNext());
   }

   @Test
   void versionLineShowsTheVersionOfPluginYml() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      // The command with no arguments answers with the version line.
      server.command(steve, "maskedfaces");
      assertEquals(PREFIX + "§7Masked Faces version §6" + server.plugin.getDescription().getVersion()
            + "§7.", last(steve));
      assertEquals("1.0", server.plugin.getDescription().getVersion());
   }

   @Test
   void helpNeedsItsPermission() throws Exception {
      start();
      server.console("op Steve");
      server.console("Steve maskedfaces help");
      server.console("Alex maskedfaces help");
      StandInPlayer steve = server.join("Steve");
      // The op gets three lines, the second being the usage of the change subcommand. The player
      // without op gets the permission refusal instead.
      assertEquals(3, steve.messages.size());
      assertTrue(steve.messages.get(1).startsWith("§2/maskedfaces change <Player> <rem|add|set> <value>"));
      assertEquals("§2Too few permissions: \n§c- maskedfaces.cmds.help", last(server.join("Alex")));
   }

   @Test
   void genItemGivesTheSculptureAndTheKey() throws Exception {
      start();
      StandInPlayer alex = server.join("Alex");
      server.command(alex, "maskedfaces genItem sculp");
      // Without the permission nothing is handed out, so slot 0 stays empty.
      assertEquals("§2Too few permissions: \n§c- maskedfaces.cmds.genitem", last(alex));
      assertNull(alex.getInventory().getItem(0));
      server.console("op Steve");
      StandInPlayer steve = server.join("Steve");
      server.command(steve, "maskedfaces genItem sculp");
      server.command(steve, "maskedfaces genItem key");
      // The sculpture takes slot 0 and the key slot 1. The key has the same material as the Masks
      // recipe result, so the two differ only in their meta.
      assertEquals(Material.FIREWORK_CHARGE, steve.getInventory().getItem(0).getType());
      assertEquals("§cSealed Ice Sculpture", steve.getInventory().getItem(0).getItemMeta().getDisplayName());
      assertEquals(Material.PRISMARINE_SHARD, steve.getInventory().getItem(1).getType());
      assertEquals("§cSculpture Key", steve.getInventory().getItem(1).getItemMeta().getDisplayName());
   }
}
