/*
 * Turns some mobs into named "special" mobs when they spawn and pays out a custom item and Mask
 * Points when a player kills one. onSpawn rolls once per spawn for Witches, Endermen, Spiders,
 * Zombies, Squids, Chickens and Rabbits, then marks a chosen mob with an endless water breathing
 * effect, a name and speed, and tells every online player. onDeath uses that effect as the sign of
 * a special mob. For a mob killed by a player, it swaps the normal drops for a glowing named item,
 * credits points through PointsManager, and hangs a hologram over the body. The item goes to
 * whoever touches the hologram's item line, and the hologram is removed once the item fits in that
 * player's inventory.
 */
package de.pribedex.plugins.masks.listeners;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.handler.PickupHandler;
import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.materials.Titles;
import de.pribedex.plugins.masks.mysql.PointsManager;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no per-mob state: the link between spawn and death is carried by the potion effect on the
 * entity itself, so it survives between the two events without any map or list here.
 */
public class EntityDeath implements Listener {
	
	/**
	 * The owning plugin, kept so onDeath can register holograms under it.
	 */
	private main plugin;
	/**
	 * One shared generator, so each spawn gets a fresh roll instead of a reseeded sequence.
	 */
	private Random rand = new Random();

	/**
	 * Registers itself with the plugin manager, so building one instance is enough to start
	 * receiving events; building a second would register a second listener and run each handler
	 * twice.
	 */
	public EntityDeath(main m) {

		plugin = m;
		plugin.getServer().getPluginManager().registerEvents(this, m);
	}
	
	/**
	 * Runs for every creature spawn of any kind; the seven type checks below pick out the mobs
	 * that can become special.
	 */
	@EventHandler
	public void onSpawn(CreatureSpawnEvent e) {
		
		// nextInt(25) yields 0 to 24, and each block below accepts 5 of those 25 values (4, 8, 9,
		// 15, 17), so an eligible mob becomes special with a 5 in 25 chance, which is 20 percent.
		// The same value also picks the name, so each name is equally likely at 1 in 25.
		int zahl = rand.nextInt(25);
		
		// Each type check stands alone. A mob matches at most one of these seven types, so at most
		// one block runs per spawn.
		if (e.getEntity() instanceof Witch)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Witch w = (Witch) e.getEntity();
				// The endless water breathing effect is the marker onDeath checks for. Changing
				// its type or removing it here would stop every special drop. Because the check is
				// on the effect alone, a mob of these types that holds water breathing from any
				// source is paid out in the same way.
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				// The five ifs are not chained with else, but the tested values are distinct, so
				// exactly one name is set. For example, a roll of 15 names this witch Quarhi and
				// skips the other four branches.
				if (zahl == 4) {
					w.setCustomName("§bTrubnut");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bVirul");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bProximo");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bQuarhi");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bNazket");
					w.setCustomNameVisible(true);
				}
				// Amplifier 1 is the second level of speed, because amplifiers count from 0. The
				// true flag marks the effect as ambient.
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				// The title and chat line go to every online player, not only those near the
				// spawn, so each special spawn is announced server-wide.
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Witch has spawned!");
					p.sendMessage(main.prefix + "§2A Special Witch has spawned!");
				}
			}
		
		// Same roll and marking as the witch block, with Enderman names.
		if (e.getEntity() instanceof Enderman)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Enderman w = (Enderman) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bErus");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bIkzu");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bQazde");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bLopr");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bEsquatch");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Enderman has spawned!");
					p.sendMessage(main.prefix + "§2A Special Enderman has spawned!");
				}
			}
		
		// Cave spiders are a subtype of Spider in Bukkit, so they pass this check as well and can
		// become special.
		if (e.getEntity() instanceof Spider)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Spider w = (Spider) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bOzuj");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bPriso");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bKlatry");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bOrclu");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bWartmi");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Spider has spawned!");
					p.sendMessage(main.prefix + "§2A Special Spider has spawned!");
				}
			}
		
		// Zombie subtypes such as zombie pigmen also pass this check and take these names and
		// rewards.
		if (e.getEntity() instanceof Zombie)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Zombie w = (Zombie) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bAar");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bUhh");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bSquua");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bLiku");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bBroah");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Zombie has spawned!");
					p.sendMessage(main.prefix + "§2A Special Zombie has spawned!");
				}
			}
		
		// Squids get the water breathing marker too, so for them the effect is only useful as a
		// tag for onDeath.
		if (e.getEntity() instanceof Squid)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Squid w = (Squid) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bSplash");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bBluub");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bPlatch");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bSquitch");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bWater");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Squid has spawned!");
					p.sendMessage(main.prefix + "§2A Special Squid has spawned!");
				}
			}
		
		// Chickens use the same five roll values and get their own names.
		if (e.getEntity() instanceof Chicken)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Chicken w = (Chicken) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bPick");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bKickery");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bBok-Bok");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bTripsch");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bPlopp!");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Chicken has spawned!");
					p.sendMessage(main.prefix + "§2A Special Chicken has spawned!");
				}
			}
		
		// The last eligible type; a roll outside the five accepted values leaves every mob
		// unchanged.
		if (e.getEntity() instanceof Rabbit)
			if ((zahl == 4) | (zahl == 8) | (zahl == 9) | (zahl == 15) | (zahl == 17)) {
				Rabbit w = (Rabbit) e.getEntity();
				w.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0, true));
				if (zahl == 4) {
					w.setCustomName("§bHop!");
					w.setCustomNameVisible(true);
				} if (zahl == 8) {
					w.setCustomName("§bJump");
					w.setCustomNameVisible(true);
				} if (zahl == 9) {
					w.setCustomName("§bFasty");
					w.setCustomNameVisible(true);
				} if (zahl == 15) {
					w.setCustomName("§bLightless");
					w.setCustomNameVisible(true);
				} if (zahl == 17) {
					w.setCustomName("§bZuplu");
					w.setCustomNameVisible(true);
				}
				w.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true));
				for (Player p : Bukkit.getOnlinePlayers()) {
					Titles.sendTitle(p, "§2A Special Rabbit has spawned!");
					p.sendMessage(main.prefix + "§2A Special Rabbit has spawned!");
				}
			}
		
	}
	
	/**
	 * Each block below pays out only when three checks pass: the entity type, a killer that is a
	 * Player, and the water breathing marker. The rewards differ only in item, lore and points:
	 * witch 30, enderman 20, spider and zombie 10, rabbit 5, squid 3, chicken 2.
	 */
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		
		// getKiller gives null for deaths with no player credit, such as falls or mob kills, and
		// instanceof is false for null. Those deaths keep their normal drops and give no points.
		if (e.getEntity() instanceof Witch)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					// This is the killer who gets the points and messages. The pickup handler
					// below receives its own player parameter, which hides this variable, so the
					// item can go to anyone who touches the hologram.
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack wart = new ItemStack(Material.NETHER_STALK, 1);
			        ItemMeta wartmeta = wart.getItemMeta();
			        wartmeta.setDisplayName("§cWitches Wart");
			        wartmeta.setLore(Arrays.asList(
			        		"§7A wart from a §6Witch§7. This thing",
			        		"§7is on her nose."));
			        // The infinity enchant adds the enchanted glow to an item that could never
			        // hold it in normal play. HIDE_ENCHANTS then hides the enchant text from the
			        // tooltip, so only the glow shows.
			        wartmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        wartmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        wart.setItemMeta(wartmeta);
			        // Clearing the drop list removes the vanilla drops, so the named item in the
			        // hologram is the only reward item. The experience drop is left untouched.
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cWitches Wart");
			        // Points are credited at the moment of death, before and apart from any
			        // pickup. A killer who never touches the hologram still keeps them.
			        PointsManager.addPoints(p, 30);
			    	// The balance is read after addPoints, so the shown figure already includes
			    	// the 30 just added.
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Witches Wart";
					// The floating icon is a plain stack without the custom name or lore. Only the
					// wart built above is ever put into an inventory.
					final ItemStack icon = new ItemStack(Material.NETHER_STALK);
					// Creating the hologram two blocks above the death spot keeps it visible over
					// the body. add changes the Location it is called on, so enloc holds the
					// raised position from here on.
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					// Within this class the hologram is removed only by this handler, so an
					// unclaimed reward stays in the world.
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            // The sound plays on every touch, including touches where the item
				            // does not fit and the hologram stays. Pitch 2 is the highest the
				            // client plays.
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            // A reward that does not fit stays in the hologram for a later touch.
				            // Deleting the hologram once the item is handed out removes the line,
				            // so no later touch finds anything to pick up.
				            if(p.getInventory().addItem(wart).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Enderman kill: a Magical Pearl and 20 points, with the same hologram flow as the witch
		// block.
		if (e.getEntity() instanceof Enderman)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack pearl = new ItemStack(Material.ENDER_PEARL, 1);
			        ItemMeta pearlmeta = pearl.getItemMeta();
			        pearlmeta.setDisplayName("§cMagical Pearl");
			        pearlmeta.setLore(Arrays.asList(
			        		"§7Some kind of pearl with magical essence.",
			        		"§7Usually dropped by §6Endermans"));
			        // Same hidden infinity enchant as the other rewards, used only for the glow.
			        pearlmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        pearlmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        pearl.setItemMeta(pearlmeta);
			        // Endermen lose their normal drops here, including any block they were
			        // carrying if it was in the drop list.
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cMagical Pearl");
			        PointsManager.addPoints(p, 20);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Magical Pearl";
					final ItemStack icon = new ItemStack(Material.ENDER_PEARL);
					// Each kill makes its own hologram, so several special kills leave several
					// independent rewards, each with its own handler.
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            // addItem returns the part of the stack that did not fit, so an empty
				            // result means the whole pearl was stored and the hologram can go.
				            if(p.getInventory().addItem(pearl).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Spider kill: a Solid String and 10 points.
		if (e.getEntity() instanceof Spider)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack string = new ItemStack(Material.STRING, 1);
			        ItemMeta stringmeta = string.getItemMeta();
			        stringmeta.setDisplayName("§cSolid String");
			        stringmeta.setLore(Arrays.asList(
			        		"§7A String dropped by a §6Spider§7. Everywhere in the world",
			        		"§7is this String known for its tensile strength."));
			        stringmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        stringmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        string.setItemMeta(stringmeta);
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cSolid String");
			        // Spiders and zombies share the same 10-point value.
			        PointsManager.addPoints(p, 10);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Solid String";
					final ItemStack icon = new ItemStack(Material.STRING);
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            if(p.getInventory().addItem(string).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Zombie kill: an iron ingot renamed Silver, worth 10 points.
		if (e.getEntity() instanceof Zombie)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack silver = new ItemStack(Material.IRON_INGOT, 1);
			        ItemMeta silvermeta = silver.getItemMeta();
			        silvermeta.setDisplayName("§cSilver");
			        silvermeta.setLore(Arrays.asList(
			        		"§7A solid ingot. Quite expensive and very beautiful.",
			        		"§7Dropped by a §6Zombie"));
			        silvermeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        silvermeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        silver.setItemMeta(silvermeta);
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cSilver");
			        // The balance message follows the credit, as in every block.
			        PointsManager.addPoints(p, 10);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Silver";
					final ItemStack icon = new ItemStack(Material.IRON_INGOT);
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            if(p.getInventory().addItem(silver).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Squid kill: a Mysterious Ink and 3 points.
		if (e.getEntity() instanceof Squid)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        // For INK_SACK, data value 0 is the plain ink sac. Other values of the same
			        // material are the dye colours.
			        final ItemStack mysink = new ItemStack(Material.INK_SACK, 1, (short) 0);
			        ItemMeta mysinkmeta = mysink.getItemMeta();
			        mysinkmeta.setDisplayName("§cMysterious Ink");
			        mysinkmeta.setLore(Arrays.asList(
			        		"§7Found at a §6Squid§7. I think ink",
			        		"§7is a useless thing"));
			        mysinkmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        mysinkmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        mysink.setItemMeta(mysinkmeta);
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cMysterious Ink");
			        PointsManager.addPoints(p, 3);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Mysterious Ink";
					// The icon uses the same data value 0, so the floating item looks like an ink
					// sac and not a dye.
					final ItemStack icon = new ItemStack(Material.INK_SACK, 1, (short) 0);
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            if(p.getInventory().addItem(mysink).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Chicken kill: a Chicken's Egg and 2 points, the smallest reward.
		if (e.getEntity() instanceof Chicken)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack egg = new ItemStack(Material.EGG, 1);
			        ItemMeta eggmeta = egg.getItemMeta();
			        eggmeta.setDisplayName("§cChicken's Egg");
			        eggmeta.setLore(Arrays.asList(
			        		"§7Mhh. A §6Chicken §7egg!"));
			        eggmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        eggmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        egg.setItemMeta(eggmeta);
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cChicken's Egg");
			        // With 2 points for a chicken against 30 for a witch, the reward grows with
			        // how hard each special mob is to kill.
			        PointsManager.addPoints(p, 2);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Chicken's Egg";
					final ItemStack icon = new ItemStack(Material.EGG);
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            if(p.getInventory().addItem(egg).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
		// Rabbit kill: a Rabbit Paw and 5 points.
		if (e.getEntity() instanceof Rabbit)
			if (e.getEntity().getKiller() instanceof Player)
				if (e.getEntity().hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
						
					final Entity en = e.getEntity();
					final Player p = e.getEntity().getKiller();
					final Location enloc = en.getLocation();
			        final ItemStack paw = new ItemStack(Material.RABBIT_FOOT, 1);
			        ItemMeta pawmeta = paw.getItemMeta();
			        pawmeta.setDisplayName("§cRabbit Paw");
			        pawmeta.setLore(Arrays.asList(
			        		"§7Move fast with tha' Paw. §6Rabbits §7are using this"));
			        pawmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			        pawmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			        paw.setItemMeta(pawmeta);
			        e.getDrops().clear();
			        p.sendMessage(main.prefix + "§7You have found a §cRabbit Paw");
			        // Rabbits give 5 points, between the squid's 3 and the spider's 10.
			        PointsManager.addPoints(p, 5);
			    	p.sendMessage(main.prefix + "§7You've get some §eMask Points§7! §6(Balance: §c" + PointsManager.getPoints(p) + "§6)");
			    	String text = "" + ChatColor.RED + ChatColor.BOLD + "Rabbit Paw";
					final ItemStack icon = new ItemStack(Material.RABBIT_FOOT);
					final Hologram holo = HologramsAPI.createHologram(plugin, enloc.add(0, 2, 0));
					holo.appendTextLine(text);
					ItemLine itemLine = holo.appendItemLine(icon);
					itemLine.setPickupHandler(new PickupHandler() {
				        @Override
				        public void onPickup(Player p) {
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
				            // A touch with a full inventory leaves the paw and hologram in place,
				            // so the same or another player can claim it later.
				            if(p.getInventory().addItem(paw).isEmpty())
				            	holo.delete();
				        }
				    });
				}
		
	}
}
