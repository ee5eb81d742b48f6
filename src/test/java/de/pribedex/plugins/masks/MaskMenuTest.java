/*
 * Walks players through the plug-in's inventory menus by clicking slot numbers. Each walk starts
 * with a fresh right-click while holding the recipe's result. On the main menu, slot 10 leads
 * toward crafting parts and slot 12 toward masks; inside a crafting screen, some slots open a Use
 * Items window and slot 25 crafts. deposit puts a stack into slot 4 of that window and clicks 8 to
 * apply it. The results are read back as counts in amounts.yml and unlocks in unlocked.yml, both
 * keyed by player UUID, and as balances in the points table.
 */
package de.pribedex.plugins.masks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

import de.pribedex.plugins.masks.masks.BlackMask;
import de.pribedex.plugins.masks.masks.TreasureHunterMask;
import de.pribedex.plugins.masks.materials.ItemUtils;
import standin.StandInPlayer;

/**
 * The recipe, the menus, mask parts, mask crafting, the collection and the helmet lock.
 */
class MaskMenuTest extends PluginTest {
   static final String BLACK = new BlackMask().getName();
   static final String TREASURE = new TreasureHunterMask().getName();

   /**
    * Takes the first registered recipe, so the plug-in's recipe must be the only one or the first.
    * With no recipe, next() throws NoSuchElementException.
    */
   static ShapedRecipe recipe() {
      return (ShapedRecipe) Bukkit.recipeIterator().next();
   }

   /**
    * Right-clicks the Masks item, then clicks these slots one after the other.
    */
   void open(StandInPlayer player, int... slots) {
      // Every walk restarts from the result in hand and a right-click, so each slot list is read
      // from the main menu.
      player.setItemInHand(recipe().getResult());
      server.interact(player, Action.RIGHT_CLICK_AIR, null);
      for (int slot : slots) {
         server.click(player, slot);
      }
   }

   /**
    * Puts the stack into slot 4 of the open Use Items window and clicks Apply.
    */
   void deposit(StandInPlayer player, ItemStack stack) {
      // Fails here if the clicks did not reach a Use Items window, rather than clicking slots of
      // another screen.
      assertEquals("§6Use Items", title(player));
      player.setItemOnCursor(stack);
      server.click(player, 4);
      server.click(player, 8);
   }

   /**
    * The top inventory's name is the window title. A player with nothing open shows
    * container.crafting.
    */
   static String title(StandInPlayer player) {
      return player.getOpenInventory().getTopInventory().getName();
   }

   static String name(StandInPlayer player, int slot) {
      return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName();
   }

   @Test
   void recipeMakesTheMasksItemFromLeatherAroundAHelmet() throws Exception {
      start();
      assertArrayEquals(new String[] { "LLL", "LHL", "LLL" }, recipe().getShape());
      assertEquals(Material.LEATHER, recipe().getIngredientMap().get('L').getType());
      assertEquals(Material.LEATHER_HELMET, recipe().getIngredientMap().get('H').getType());
      assertEquals(Material.PRISMARINE_SHARD, recipe().getResult().getType());
      assertEquals("§2Masks", recipe().getResult().getItemMeta().getDisplayName());
   }

   @Test
   void rightClickingTheMasksItemOpensTheMenu() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      // A plain PRISMARINE_SHARD without the Masks name opens nothing, so the player's own
      // crafting view stays.
      steve.setItemInHand(new ItemStack(Material.PRISMARINE_SHARD));
      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      assertEquals("container.crafting", title(steve));
      open(steve);
      assertEquals("§6Mask-Menue", title(steve));
      assertEquals("§bCraft", name(steve, 10));
      assertEquals("§6Masks", name(steve, 12));
   }

   @Test
   void maskPartsNeedTheExactAmounts() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      // Slots 10, 10, 10 reach the Mask Core screen. Its ingredient windows sit at 10, 11, 19 and
      // 20, and 25 crafts.
      open(steve, 10, 10, 10, 10);
      deposit(steve, ItemUtils.make(Material.NETHER_STALK, 3, "§cWitches Wart"));
      open(steve, 10, 10, 10, 11);
      deposit(steve, ItemUtils.make(Material.ENDER_PEARL, 1, "§cMagical Pearl"));
      open(steve, 10, 10, 10, 19);
      deposit(steve, ItemUtils.make(Material.STRING, 3, "§cSolid String"));
      open(steve, 10, 10, 10, 20);
      deposit(steve, ItemUtils.make(Material.IRON_INGOT, 1, "§cSilver"));
      // Three warts were deposited where the core needs two, so crafting refuses and names the
      // amount it expects.
      open(steve, 10, 10, 10, 25);
      assertEquals(PREFIX + "§cThe Amount of §dWitches Wart §cisn't §92§c!", last(steve));
      assertEquals(0, count(steve, "§dMask Core"));

      open(steve, 10, 10, 10, 10);
      deposit(steve, ItemUtils.make(Material.NETHER_STALK, 2, "§cWitches Wart"));
      open(steve, 10, 10, 10, 25);
      assertEquals(PREFIX + "§7You've got a §dMask Core§7!", last(steve));
      assertEquals(1, count(steve, "§dMask Core"));
      // After a deposit of exactly two the core is crafted, and the wart count stored under the
      // UUID's amount section reads 0.
      assertEquals(0, read("amounts.yml").getInt(StandInPlayer.uuid("Steve") + ".amount.WitchesWart"));

      // Slot 12 of the parts screen leads to Magical Ink, with windows at 10, 11 and 19 and
      // crafting at 25.
      open(steve, 10, 10, 12, 10);
      deposit(steve, ItemUtils.make(Material.INK_SACK, 1, 0, "§cMysterious Ink"));
      open(steve, 10, 10, 12, 11);
      deposit(steve, ItemUtils.make(Material.EGG, 5, "§cChicken's Egg"));
      open(steve, 10, 10, 12, 19);
      deposit(steve, ItemUtils.make(Material.RABBIT_FOOT, 1, "§cRabbit Paw"));
      open(steve, 10, 10, 12, 25);
      assertEquals(1, count(steve, "§dMagical Ink"));
   }

   @Test
   void masksAreUnlockedWithTheirIngredientsAndPoints() throws Exception {
      startWithMySQL();
      StandInPlayer steve = server.join("Steve");
      setPoints("Steve", 40);
      // Masks, Craft Mask, a click in the Treasure Hunter create screen: the Black Mask's core still counts for it
      open(steve, 12, 10, 12, 0);
      open(steve, 12, 10, 10, 11);
      deposit(steve, ItemUtils.make(Material.EYE_OF_ENDER, 1, "§dMask Core"));
      open(steve, 12, 10, 10, 10);
      deposit(steve, ItemUtils.make(Material.INK_SACK, 8, 0, "§dMagical Ink"));
      open(steve, 12, 10, 10, 25);
      assertEquals(PREFIX + "§cYou have too few §eMask Points§c!", last(steve));
      // 40 points was too few, and 60 leaves 10 after crafting, so the Black Mask costs 50.
      setPoints("Steve", 60);
      open(steve, 12, 10, 10, 25);
      assertEquals(PREFIX + "§7You've unlocked the " + BLACK + "§7!", last(steve));
      assertEquals(10, points("Steve"));
      assertTrue(read("unlocked.yml").getBoolean(StandInPlayer.uuid("Steve") + ".unlocked.blackmask"));

      // five Thrux Liquid deposits of one each, by one player and then by another
      for (String name : new String[] { "Steve", "Alex" }) {
         // The same steps are run for a second player, which shows that deposits and unlocks are
         // kept per player.
         StandInPlayer player = server.join(name);
         setPoints(name, 300);
         open(player, 12, 10, 12, 10);
         deposit(player, ItemUtils.make(Material.SPECKLED_MELON, 25, "§eSummoners Sparkle"));
         open(player, 12, 10, 12, 11);
         deposit(player, ItemUtils.make(Material.QUARTZ_ORE, 17, "§4Underworld Ore"));
         open(player, 12, 10, 12, 12);
         deposit(player, ItemUtils.make(Material.EYE_OF_ENDER, 1, "§dMask Core"));
         for (int i = 0; i < 5; i++) {
            open(player, 12, 10, 12, 19);
            deposit(player, ItemUtils.make(Material.POTION, 1, 16451, "§eThrux Liquid"));
         }
         open(player, 12, 10, 12, 25);
         assertEquals(PREFIX + "§7You've unlocked the " + TREASURE + "§7!", last(player));
         // Crafting leaves 0 of the 300 points, so the Treasure Hunter Mask costs 300.
         assertEquals(0, points(name));
      }
   }

   @Test
   void playersInTheMenusAtTheSameTimeKeepTheirOwnCounts() throws Exception {
      // The written counts match the Mask Core needs shown in the previous test (2 wart, 1 pearl,
      // 3 string, 1 silver), so Steve can craft without any deposits.
      write("amounts.yml", StandInPlayer.uuid("Steve")
            + ":\n  amount:\n    WitchesWart: 2\n    MagicalPearl: 1\n    SolidString: 3\n    Silver: 1\n");
      startWithMySQL();
      StandInPlayer steve = server.join("Steve");
      StandInPlayer alex = server.join("Alex");
      // Alex opens the Mask Core screen, then Steve: Alex's wart window shows none of Steve's warts
      open(alex, 10, 10, 10);
      open(steve, 10, 10, 10);
      server.click(alex, 10);
      // Slot 4 is where a deposit window shows its stack. It stays empty because Alex's window is
      // filled from Alex's own counts.
      assertNull(alex.getOpenInventory().getTopInventory().getItem(4));
      // Steve crafts after Alex opened the screen again
      open(alex, 10, 10, 10);
      // Steve's window is still the Mask Core screen he opened, so clicking 25 crafts from the
      // counts in the file.
      server.click(steve, 25);
      assertEquals(1, count(steve, "§dMask Core"));

      // Steve's core for the Black Mask stays his, though Alex clicks in the Treasure Hunter create screen meanwhile
      open(steve, 12, 10, 10, 11);
      open(alex, 12, 10, 12, 0);
      deposit(steve, ItemUtils.make(Material.EYE_OF_ENDER, 1, "§dMask Core"));
      // The core is stored under Steve's UUID with count 1.
      assertEquals(1, read("amounts.yml").getInt(StandInPlayer.uuid("Steve") + ".amount.MaskCore"));
   }

   @Test
   void theCollectionShowsUnlockedMasksToEquipAndRemove() throws Exception {
      write("unlocked.yml", StandInPlayer.uuid("Steve") + ":\n  unlocked:\n    blackmask: true\n");
      start();
      StandInPlayer steve = server.join("Steve");
      // Masks, then slot 12, opens the collection. Slot 10 shows the unlocked Black Mask, and slot
      // 12 a ??? entry for a locked one.
      open(steve, 12, 12);
      assertEquals("§2Mask Collection", title(steve));
      assertEquals(BLACK, name(steve, 10));
      assertEquals("§6???", name(steve, 12));
      server.click(steve, 10);
      assertEquals(BLACK, title(steve));
      // a worn helmet that is no mask goes into the inventory, the mask does not
      steve.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
      // Slot 7 of the mask's screen equips it, and the gold helmet it replaces is moved into
      // inventory slot 1.
      server.click(steve, 7);
      assertEquals(BLACK, steve.getInventory().getHelmet().getItemMeta().getDisplayName());
      assertEquals(Material.GOLD_HELMET, steve.getInventory().getItem(1).getType());
      // Slot 8 goes back to the collection. Slot 6 takes the mask off without putting it into the
      // inventory, so slot 2, the next one after the moved helmet, stays empty.
      open(steve, 12, 12, 10, 8);
      assertEquals("§2Mask Collection", title(steve));
      open(steve, 12, 12, 10, 6);
      assertNull(steve.getInventory().getHelmet());
      assertNull(steve.getInventory().getItem(2));
   }

   @Test
   void aWornMaskClickedOutsideTheMaskScreensStays() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      steve.getInventory().setHelmet(ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, BLACK, null, true, Color.BLACK));
      steve.openInventory(Bukkit.createInventory(null, 27, "Chest"));
      // With a 27-slot chest on top, the raw slot of the helmet is 27 + 39. The click is
      // cancelled, and afterwards the player is left in the own crafting view.
      assertTrue(server.click(steve, 27 + 39).isCancelled());
      assertEquals("container.crafting", title(steve));
      steve.getInventory().setHelmet(ItemUtils.make(Material.GOLD_HELMET, 1, TREASURE, true));
      // With nothing open, the top is the 5-slot crafting view, so the helmet's raw slot is 5 +
      // 39. A mask on a different helmet material is held as well.
      assertTrue(server.click(steve, 5 + 39).isCancelled());
      assertEquals(TREASURE, steve.getInventory().getHelmet().getItemMeta().getDisplayName());
   }
}
