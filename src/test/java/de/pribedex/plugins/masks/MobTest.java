/*
 * Checks the mob listeners on spawned entities: which spawns turn special, what a special mob
 * killed by a player pays and drops, what the Black Mask does when its wearer hits or is hit, and
 * how the Magnetical Staff is built, used and repaired. The tests treat the water breathing effect
 * as the mark of a special mob, and special adds it by hand so that a mob counts as special
 * without waiting for chance. Rewards are read from holograms through HologramsAPI and taken by
 * touching their item line; points come from the database and staff uses from amounts.yml.
 */
package de.pribedex.plugins.masks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import de.pribedex.plugins.masks.masks.BlackMask;
import de.pribedex.plugins.masks.materials.ItemUtils;
import standin.StandInEntity;
import standin.StandInHologram;
import standin.StandInPlayer;

/**
 * Special mobs, their rewards, the Black Mask in combat and the Magnetical Staff.
 */
class MobTest extends PluginTest {

   <T extends LivingEntity> T special(Class<T> type) {
      T mob = server.world.spawn(new Location(server.world, 5, 70, 5), type);
      // Spawning runs the spawn listener, which may already make the mob special. The added effect
      // makes it count as special either way.
      mob.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
      return mob;
   }

   @Test
   void aboutOneSpawnInFiveOfAHandledTypeBecomesSpecial() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      Set<String> witchNames = new HashSet<String>();
      int specials = 0;
      for (Class<? extends LivingEntity> type : Arrays.asList(Witch.class, Enderman.class, Spider.class, Zombie.class,
            Squid.class, Chicken.class, Rabbit.class)) {
         int special = 0;
         for (int i = 0; i < 200; i++) {
            LivingEntity mob = server.world.spawn(new Location(server.world, 5, 70, 5), type);
            if (mob.hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
               special++;
               // A special mob carries a visible custom name and exactly two effects: speed at
               // amplifier 1, and water breathing at 0.
               assertTrue(mob.getCustomName().startsWith("§b") && mob.isCustomNameVisible());
               for (PotionEffect effect : mob.getActivePotionEffects()) {
                  assertEquals(effect.getType() == PotionEffectType.SPEED ? 1 : 0, effect.getAmplifier());
               }
               assertEquals(2, mob.getActivePotionEffects().size());
               // Witch names are collected over all special witches, and every one of the five
               // names is expected to appear.
               if (type == Witch.class) {
                  witchNames.add(mob.getCustomName());
               }
            }
         }
         // 200 spawns at a 1 in 5 chance give about 40 specials with a standard deviation near
         // 5.7, so the bounds 16 and 64 lie about four deviations out.
         assertTrue(special > 15 && special < 65, type.getSimpleName() + ": " + special + " of 200");
         // The online player receives each announcement as a title and as a chat line. Each
         // special adds one title, so the title count equals the sum of specials.
         assertEquals("§2A Special " + type.getSimpleName() + " has spawned!", steve.titles.get(steve.titles.size() - 1));
         assertEquals(PREFIX + "§2A Special " + type.getSimpleName() + " has spawned!", last(steve));
         specials += special;
      }
      assertEquals(new HashSet<String>(Arrays.asList("§bTrubnut", "§bVirul", "§bProximo", "§bQuarhi", "§bNazket")),
            witchNames);
      assertEquals(specials, steve.titles.size());

      // A mob of an unhandled type gets no effects and causes no announcement, even after 100
      // spawn events.
      StandInEntity.Mob other = new StandInEntity.Mob();
      for (int i = 0; i < 100; i++) {
         server.callEvent(new CreatureSpawnEvent(other));
      }
      assertTrue(other.getActivePotionEffects().isEmpty());
      assertEquals(specials, steve.titles.size());
   }

   @Test
   void aSpecialMobKilledByAPlayerLeavesItsRewardInAHologram() throws Exception {
      startWithMySQL();
      StandInPlayer steve = server.join("Steve");
      StandInPlayer alex = server.join("Alex");
      List<Object[]> rewards = Arrays.asList(new Object[] { Witch.class, 30, "§cWitches Wart" },
            new Object[] { Enderman.class, 20, "§cMagical Pearl" }, new Object[] { Spider.class, 10, "§cSolid String" },
            new Object[] { Zombie.class, 10, "§cSilver" }, new Object[] { Squid.class, 3, "§cMysterious Ink" },
            new Object[] { Chicken.class, 2, "§cChicken's Egg" }, new Object[] { Rabbit.class, 5, "§cRabbit Paw" });
      // The balance grows by each reward in turn: 30, 50, 60, 70, 73, 75 and then 80.
      int balance = 0;
      for (Object[] reward : rewards) {
         @SuppressWarnings("unchecked")
         LivingEntity mob = special((Class<? extends LivingEntity>) reward[0]);
         // The kill is credited to Steve while Alex touches the hologram, so the item goes to
         // whoever touches it. The drops are cleared, so the reward exists only in the hologram.
         EntityDeathEvent death = server.kill(mob, steve, new ItemStack(Material.STRING));
         assertTrue(death.getDrops().isEmpty());
         balance += (Integer) reward[1];
         assertEquals(balance, points("Steve"));
         assertEquals(PREFIX + "§7You've get some §eMask Points§7! §6(Balance: §c" + balance + "§6)", last(steve));

         // Each hologram is deleted before the next kill, so the first one found is the one just
         // made.
         Hologram hologram = HologramsAPI.getHolograms(server.plugin).iterator().next();
         assertEquals(mob.getLocation().getY() + 2, hologram.getLocation().getY());
         String name = (String) reward[2];
         assertEquals("§c§l" + name.substring(2), ((TextLine) hologram.getLine(0)).getText());
         ((StandInHologram.Item) hologram.getLine(1)).touch(alex);
         assertEquals(1, count(alex, name));
         assertEquals(Sound.LEVEL_UP, alex.sounds.get(alex.sounds.size() - 1));
         assertTrue(hologram.isDeleted());
      }

      // a reward that does not fit stays in its hologram for the next touch
      StandInPlayer bob = server.join("Bob");
      // 36 stacks fill the main inventory, so the reward cannot fit for Bob.
      for (int slot = 0; slot < 36; slot++) {
         bob.getInventory().setItem(slot, new ItemStack(Material.STRING));
      }
      server.kill(special(Witch.class), steve, new ItemStack(Material.STRING));
      balance += 30;
      Hologram kept = HologramsAPI.getHolograms(server.plugin).iterator().next();
      ((StandInHologram.Item) kept.getLine(1)).touch(bob);
      assertFalse(kept.isDeleted());
      ((StandInHologram.Item) kept.getLine(1)).touch(alex);
      // Alex already holds one wart from the first round, so the count rises to 2.
      assertEquals(2, count(alex, "§cWitches Wart"));
      assertTrue(kept.isDeleted());

      // With no killer, the death keeps its one drop, pays no points and leaves no hologram.
      EntityDeathEvent natural = server.kill(special(Witch.class), null, new ItemStack(Material.STRING));
      assertEquals(1, natural.getDrops().size());
      assertEquals(balance, points("Steve"));
      assertTrue(HologramsAPI.getHolograms(server.plugin).isEmpty());
   }

   @Test
   void theBlackMaskBlindsAndSlowsWhomItsWearerHits() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      StandInPlayer alex = server.join("Alex");
      StandInPlayer bob = server.join("Bob");
      // the mask as the collection's Equip puts it on
      steve.getInventory().setHelmet(ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, new BlackMask().getName(),
            new BlackMask().getDesc(), true, Color.BLACK));
      bob.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
      Zombie zombie = server.world.spawn(new Location(server.world, 1, 64, 1), Zombie.class);
      // The hits work the same on a player without a helmet, on a player with a plain helmet, and
      // on a mob.
      for (LivingEntity victim : Arrays.<LivingEntity>asList(alex, bob, zombie)) {
         server.damage(steve, victim);
         assertTrue(victim.hasPotionEffect(PotionEffectType.BLINDNESS), victim.getClass().getSimpleName());
         assertTrue(victim.hasPotionEffect(PotionEffectType.SLOW), victim.getClass().getSimpleName());
      }

      steve.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 0));
      server.damage(alex, steve);
      // The wearer's own blindness is gone after a hit from a player without the mask.
      assertFalse(steve.hasPotionEffect(PotionEffectType.BLINDNESS));
   }

   @Test
   void theMagneticalStaffPullsSpecialMobsWhileItHasUses() throws Exception {
      start();
      StandInPlayer steve = server.join("Steve");
      // The amounts.yml key that holds the staff's remaining uses.
      String uses = StandInPlayer.uuid("Steve") + ".uses.blazerod";
      // Dropping these four items in this order builds the staff. Each dropped item is removed
      // from the world instead of lying there.
      for (Material material : Arrays.asList(Material.STICK, Material.GOLD_INGOT, Material.REDSTONE, Material.BOOK_AND_QUILL)) {
         Item drop = server.drop(steve, new ItemStack(material)).getItemDrop();
         assertFalse(server.world.getEntities().contains(drop), material.toString());
      }
      assertEquals(PREFIX + "§2You created a §6Magnetical Staff§2!", last(steve));
      assertEquals("§6Magnetical Staff", steve.getItemInHand().getItemMeta().getDisplayName());
      assertEquals(100, read("amounts.yml").getInt(uses));

      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      // No entity is near, so the click only reports that. The count of 99 after the next pull
      // shows this click used nothing.
      assertEquals(PREFIX + "§cThere are no Entities nearby!", last(steve));
      Squid squid = special(Squid.class);
      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      // The special squid is moved to the player's location, and the player gets damage
      // resistance.
      assertEquals(steve.getLocation(), squid.getLocation());
      assertTrue(steve.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
      assertEquals(99, read("amounts.yml").getInt(uses));

      // 99 more clicks, each still finding the squid nearby, use up the rest: 99 - 99 = 0.
      for (int i = 0; i < 99; i++) {
         server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      }
      assertEquals(0, read("amounts.yml").getInt(uses));
      server.interact(steve, Action.RIGHT_CLICK_AIR, null);
      assertTrue(last(steve).startsWith(PREFIX + "§cYou cannot use this Item."));
      // Dropping these three items repairs the staff back to 100 uses.
      for (Material material : Arrays.asList(Material.BLAZE_POWDER, Material.IRON_INGOT, Material.TORCH)) {
         server.drop(steve, new ItemStack(material));
      }
      assertEquals(PREFIX + "§2You repaired the §6Magnetical Staff§2!", last(steve));
      assertEquals(100, read("amounts.yml").getInt(uses));
   }

   @Test
   void withoutIsThrowedDroppedItemsStay() throws Exception {
      write("settings.yml", "isThrowed: false\n");
      start();
      StandInPlayer steve = server.join("Steve");
      Item drop = server.drop(steve, new ItemStack(Material.STICK)).getItemDrop();
      assertTrue(server.world.getEntities().contains(drop));
      // getBoolean also returns false when the key is absent, so this only shows that no true was
      // stored.
      assertFalse(read("amounts.yml").getBoolean(StandInPlayer.uuid("Steve") + ".boolean.isStickThrowed"));
   }
}
