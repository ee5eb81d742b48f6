/*
 * Drives the chest and item-use listeners through StandInServer interactions, then checks
 * inventory counts, chat lines and stored points. Each points test starts with startWithMySQL,
 * joins a sneaking player, sets a balance, and gives the TreasureChestInteract listener fixed
 * rolls through rolls, so the outcome of every open is fixed in advance. The Sealed Ice Sculpture
 * test makes its items with the genItem command, right-clicks air, and counts what the pool yields
 * by its display name.
 */
package de.pribedex.plugins.masks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import de.pribedex.plugins.masks.masks.TreasureHunterMask;
import de.pribedex.plugins.masks.materials.ItemUtils;
import standin.StandInPlayer;

/**
 * Treasure and Ancient chests, the kept items and the Sealed Ice Sculpture.
 */
class ChestTest extends PluginTest {
   /**
    * Block has a single abstract method on this classpath, so a lambda that returns the material
    * is enough for the interactions below.
    */
   static final Block CHEST = () -> Material.CHEST;
   static final Block ENDER_CHEST = () -> Material.ENDER_CHEST;

   /**
    * Sneaking is set before any interaction, so every chest click below is made by a sneaking
    * player.
    */
   StandInPlayer sneaking(String name) {
      StandInPlayer player = server.join(name);
      player.setSneaking(true);
      return player;
   }

   @Test
   void aTreasureChestTakes30PointsForOneReward() throws Exception {
      startWithMySQL();
      StandInPlayer steve = sneaking("Steve");
      // setPoints only updates an existing row, so it is called after the player joins.
      setPoints("Steve", 100);
      // a roll of 0 pays as 1: 10 + 57 points, and not the 5 points as well
      rolls("TreasureChestInteract", 0, 57);
      assertTrue(server.interact(steve, Action.RIGHT_CLICK_BLOCK, CHEST).isCancelled());
      // Worked number: 100 points, minus 30 to open, plus the 67 found, gives 137.
      assertEquals(137, points("Steve"));
      assertEquals(PREFIX + "§eYou've found §d67 §eMask Points.", last(steve));

      // Three opens take two queued rolls each. The pairs whose first rolls are 6, 5 and 3 are
      // expected to yield one each of the three counted items and no points, since 137 - 3 * 30 =
      // 47.
      rolls("TreasureChestInteract", 6, 0, 5, 0, 3, 0);
      for (int i = 0; i < 3; i++) {
         server.interact(steve, Action.RIGHT_CLICK_BLOCK, CHEST);
      }
      assertEquals(1, count(steve, "§eSummoners Sparkle"));
      assertEquals(1, count(steve, "§4Underworld Ore"));
      assertEquals(1, count(steve, "§eThrux Liquid"));
      assertEquals(47, points("Steve"));

      // A first roll of 50 pays the small 5-point find, with its own wording: 47 - 30 + 5 = 22.
      rolls("TreasureChestInteract", 50, 0);
      server.interact(steve, Action.RIGHT_CLICK_BLOCK, CHEST);
      assertEquals(PREFIX + "§4You found §d5 §4Mask Points.", last(steve));
      assertEquals(22, points("Steve"));

      // 22 is below the 30 needed, so the open is cancelled, the refusal is sent and the balance
      // stays.
      assertTrue(server.interact(steve, Action.RIGHT_CLICK_BLOCK, CHEST).isCancelled());
      assertEquals(PREFIX + "§cYou need at least §e30 §cMask Points to open a Treasure Chest!", last(steve));
      assertEquals(22, points("Steve"));
   }

   @Test
   void anAncientChestGivesTheTreasureHunterAnItemEveryTime() throws Exception {
      startWithMySQL();
      StandInPlayer steve = sneaking("Steve");
      // The expected messages follow whatever getName returns for a fresh TreasureHunterMask.
      String mask = new TreasureHunterMask().getName();
      setPoints("Steve", 1000);
      // With no helmet the refusal asks the player to wear the mask. A gold helmet with another
      // name gets a different line, so the check looks at more than the material.
      server.interact(steve, Action.RIGHT_CLICK_BLOCK, ENDER_CHEST);
      assertEquals(PREFIX + "§cYou need to wear the " + mask + "§c to open this Chest.", last(steve));
      steve.getInventory().setHelmet(ItemUtils.make(Material.GOLD_HELMET, 1, "§6Crown"));
      server.interact(steve, Action.RIGHT_CLICK_BLOCK, ENDER_CHEST);
      assertEquals(PREFIX + "§cYou aren't wearing the " + mask + "§c.", last(steve));

      // the mask as the collection's Equip puts it on
      steve.getInventory().setHelmet(ItemUtils.make(Material.GOLD_HELMET, 1, mask, new TreasureHunterMask().getDesc(), true));
      // Five opens take one queued roll each. The counted items add up to four, and 1000 - 5 * 50
      // + 500 = 1250 means one of the opens paid 500 points.
      rolls("TreasureChestInteract", 0, 2, 3, 4, 5);
      for (int i = 0; i < 5; i++) {
         server.interact(steve, Action.RIGHT_CLICK_BLOCK, ENDER_CHEST);
      }
      assertEquals(1, count(steve, "§7Darkened Blade"));
      assertEquals(1, count(steve, "§6Forged Seal"));
      assertEquals(2, count(steve, "§aProtected Chestplate"));
      assertEquals(1000 - 5 * 50 + 500, points("Steve"));

      // 49 is one below the 50 an Ancient Chest takes, yet the refusal still names a Treasure
      // Chest, and the balance is left alone.
      setPoints("Steve", 49);
      server.interact(steve, Action.RIGHT_CLICK_BLOCK, ENDER_CHEST);
      assertEquals(PREFIX + "§cYou need at least §e50 §cMask Points to open a Treasure Chest!", last(steve));
      assertEquals(49, points("Steve"));
   }

   @Test
   void keptItemsAreNotUsedAndTheMagicalPearlIsNotThrown() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      // Each row pairs a kept item with the exact refusal its right-click into the air must
      // produce.
      Object[][] kept = { { ItemUtils.make(Material.POTION, 1, 16451, "§eThrux Liquid"), "§4You need this Item!" },
            { ItemUtils.make(Material.QUARTZ_ORE, 1, "§4Underworld Ore"), "§4You need this Block!" },
            { ItemUtils.make(Material.BARRIER, 1, "§6Forged Seal"), "§4You need this Item!" } };
      for (Object[] item : kept) {
         steve.setItemInHand((ItemStack) item[0]);
         assertTrue(server.interact(steve, Action.RIGHT_CLICK_AIR, null).isCancelled());
         assertEquals(PREFIX + item[1], last(steve));
      }
      steve.setItemInHand(ItemUtils.make(Material.ENDER_PEARL, 1, "§cMagical Pearl"));
      assertTrue(server.interact(steve, Action.RIGHT_CLICK_AIR, null).isCancelled());
      // A plain ender pearl's throw is left uncancelled, so only the named pearl is blocked.
      steve.setItemInHand(new ItemStack(Material.ENDER_PEARL));
      assertFalse(server.interact(steve, Action.RIGHT_CLICK_AIR, null).isCancelled());
   }

   @Test
   void theSealedIceSculptureOpensWithItsKey() throws Exception {
      start();
      server.console("op Steve");
      StandInPlayer steve = server.join("Steve");
      server.command(steve, "maskedfaces genItem sculp");
      server.command(steve, "maskedfaces genItem sculp");
      // A right-click with no key leaves both stacked sculptures, as the count of 2 shows.
      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      assertEquals(2, count(steve, "§cSealed Ice Sculpture"));

      // one key opens one of the two stacked sculptures; a second right-click has no key
      server.command(steve, "maskedfaces genItem key");
      for (int i = 0; i < 2; i++) {
         server.interact(steve, Action.RIGHT_CLICK_AIR, null);
         assertEquals(1, count(steve, "§cSealed Ice Sculpture"));
         assertEquals(0, count(steve, "§cSculpture Key"));
         assertEquals(1, count(steve, "Dieter"));
      }

      // two stacked keys open the last sculpture, and one key stays
      server.command(steve, "maskedfaces genItem key");
      server.command(steve, "maskedfaces genItem key");
      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      // Worked count: one sculpture and two keys before the click, none and one after, and 1 + 1 =
      // 2 pool items in total.
      assertEquals(0, count(steve, "§cSealed Ice Sculpture"));
      assertEquals(1, count(steve, "§cSculpture Key"));
      assertEquals(2, count(steve, "Dieter"));
   }
}
