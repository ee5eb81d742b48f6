/*
 * Runs a mask feature driven by player events: a right click with a named item opens the main menu
 * or uses a staff, clicks in chest screens move through a tree of menus, and dropping certain
 * items while a global flag is on builds or recharges the staff. Screens are recognised only by
 * their title string, and items only by material plus display name, with case ignored. Per-player
 * data is kept in two YAML files: amounts.yml holds ingredient counts, staff uses and throw flags,
 * and unlocked.yml holds which masks are unlocked. Mask points come from PointsManager. The usual
 * sequence is: open a create or craft-part screen, click an ingredient to open the Use Items
 * screen, put the items in its middle slot, click Apply to record that stack size, then click the
 * result item, which checks for exact counts and sets them back to zero. Each handler catches and
 * discards any exception, so a failing step quietly ends that event.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.masks.BlackMask;
import de.pribedex.plugins.masks.masks.TreasureHunterMask;
import de.pribedex.plugins.masks.materials.ItemUtils;
import de.pribedex.plugins.masks.mysql.PointsManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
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
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * One instance handles three event types: interacts, inventory clicks and item drops. Its
 * constructor registers it with the plugin manager, so the handlers are live as soon as the object
 * is built. Menus hold no state of their own. Each screen is rebuilt on every open from
 * amounts.yml and unlocked.yml, and the next click is matched to it again by title.
 */
public class Interact implements Listener{

	/**
	 * All counters and flags below, but the treasure set, are single fields on this one listener,
	 * shared by every player. The handlers reload them from amounts.yml under the player's UUID
	 * before they are read, and Apply writes them back there.
	 */
	private main plugin;
	/**
	 * Registration happens here, so creating the object is the only step needed to activate the
	 * handlers. The plugin reference is used only for that registration.
	 */
	public Interact(main plugin){
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	//Crafting mask Items
	private int amountWart = 0;
	/**
	 * These counters, together with amountWart above, each mirror one key under <uuid>.amount in
	 * amounts.yml, for example amountPearl and MagicalPearl. They hold a player's value only from
	 * the moment a handler reads it until the end of that same click.
	 */
	private int amountPearl = 0;
	private int amountString = 0;
	private int amountSilver = 0;
	private int amountMysInk = 0;
	private int amountPaw = 0;
	private int amountEgg = 0;
	private int amountMagInk = 0;
	private int amountMasCore = 0;
	//Crafting mask items
	private int amountThruLi1 = 0;
	/**
	 * The ThruLi fields, with amountThruLi1 above, hold the five separate liquid slots.
	 * amountMasCoreTrea is the Treasure Hunter's own core count and is kept apart from
	 * amountMasCore, so a core recorded for one mask never counts toward the other.
	 */
	private int amountThruLi2 = 0;
	private int amountThruLi3 = 0;
	private int amountThruLi4 = 0;
	private int amountThruLi5 = 0;
	private int amountMasCoreTrea = 0;
	private int amountUnderOre = 0;
	private int amountSummoSpark = 0;
	
	//Items for throwing
	private boolean isStick = false;
	/**
	 * These flags, with isStick above, record which of the three staff-building items the player
	 * has thrown. onDrop reloads them from the <uuid>.boolean keys on each drop.
	 */
	private boolean isGold = false;
	private boolean isRedstone = false;
	//Items for BlazeRod
	private boolean thereEntities = false;
	/**
	 * The starting 100 equals the value written to uses.blazerod when the staff is created or
	 * repaired. onInteract replaces it from the file before each use, and a missing key reads as 0
	 * there, not 100.
	 */
	private int usesRod = 100;
	/**
	 * These two flags record the staff-repair throws, blaze powder and iron ingot. A torch throw
	 * needs both of them.
	 */
	private boolean isBlazePow = false;
	private boolean isIronIng = false;
	//Items for Treasure Hunter Mask
	private boolean thruli1 = false;
	/**
	 * These flags, with thruli1 above, are recomputed from the stored ThruxLiquid counts on each
	 * Thrux Liquid Apply. True means that slot already holds a count above zero.
	 */
	private boolean thruli2 = false;
	private boolean thruli3 = false;
	private boolean thruli4 = false;
	private boolean thruli5 = false;
	/**
	 * A player is added by any click in the Treasure Hunter create screen and removed by any click
	 * in the Black Mask create screen. For a player in it, Apply stores a Mask Core under
	 * MaskCoreTreasure instead of MaskCore.
	 */
	private Set<UUID> treasure = new HashSet<UUID>();
	
	/**
	 * The path is relative to the server's working directory, resolving to
	 * plugins/MaskedFaces/amounts.yml.
	 */
	public File fileAmount = new File("plugins/MaskedFaces", "amounts.yml");
	/**
	 * The file is loaded once, when the listener is built. Later reads use this in-memory copy,
	 * and each save writes the whole copy back. Hand edits made to the file on disk while the
	 * server runs are therefore not seen and are replaced by the next save.
	 */
	public FileConfiguration cfgAmount = YamlConfiguration.loadConfiguration(fileAmount);
	
	public File fileUnlocked = new File("plugins/MaskedFaces", "unlocked.yml");
	/**
	 * Holds the <uuid>.unlocked.blackmask and <uuid>.unlocked.treasuremask booleans. A missing key
	 * reads as false, so a new player sees both masks locked.
	 */
	public FileConfiguration cfgUnlocked = YamlConfiguration.loadConfiguration(fileUnlocked);
	
	/**
	 * Handles right clicks for three named items. The Masks shard opens the main menu, a Magical
	 * Pearl is kept from being thrown, and the Magnetical Staff pulls marked mobs to the player. A
	 * right click with an empty hand gives a null item, so the first getType call throws and the
	 * empty catch ends the handler with no effect.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		try{
		// The single | evaluates both enum comparisons. It gives the same result as || here, so
		// either right-click kind, in the air or on a block, passes.
		if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK){
		
			if(e.getItem().getType() == Material.PRISMARINE_SHARD){
				// The display name is compared including its § color codes, with case ignored. Any
				// prismarine shard carrying exactly this name opens the menu.
				if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Masks")){
					// The title must stay "§6Mask-Menue" (case aside), because onInvClick finds
					// this screen only by that string.
					Inventory inv = Bukkit.createInventory(null, 27, "§6Mask-Menue");
					// The three fills paint over each other. All 27 slots get data 14, then slots
					// 0 to 17 get data 15, then slots 0 to 8 go back to 14. The rows end up as 14
					// / 15 / 14. Slots 9 and 17 are then set to 14, framing the middle row whose
					// inner slots hold the buttons.
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					// onInvClick matches these two buttons by material and display name. Changing
					// their names here without changing the checks there would make them do
					// nothing.
					inv.setItem(10, ItemUtils.make(Material.WORKBENCH, 1, 0, "§bCraft", Arrays.asList("§7Craft an Item")));
					inv.setItem(12, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, "§6Masks", Arrays.asList("§7Click here to open your mask collection"), true, Color.BLACK));
					
					p.openInventory(inv);
				}
			}
			if(e.getItem().getType() == Material.ENDER_PEARL){
				if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMagical Pearl")){
					// Cancelling the right click stops the pearl from being thrown.
					// updateInventory resends the inventory so the client shows the unthrown stack
					// again.
					e.setCancelled(true);
					p.updateInventory();
				}
			}
			if(e.getItem().getType() == Material.BLAZE_ROD){
				if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Magnetical Staff")){
					// Remaining uses are read from the file on each click rather than kept between
					// calls. A player with no stored key gets 0 and receives the recharge message
					// below.
					usesRod = cfgAmount.getInt(p.getUniqueId().toString()+".uses.blazerod");
					if(!(usesRod <= 0)){
						// Scans every entity in the player's whole world, not only those close by.
						// A mob counts as marked when it has a water breathing effect, and a
						// marked Witch, Enderman, Spider, Zombie, Squid, Chicken or Rabbit is
						// teleported onto the player. Other entity types are ignored even when
						// marked.
						for(Entity en : p.getWorld().getEntities()){
							if(en instanceof Witch){
								Witch witch = (Witch) en;
								if(witch.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									witch.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Enderman){
								Enderman enderman = (Enderman)en;
								if(enderman.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									enderman.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Spider){
								Spider spider = (Spider)en;
								if(spider.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									spider.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Zombie){
								Zombie zombie = (Zombie)en;
								if(zombie.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									zombie.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Squid){
								Squid squid = (Squid)en;
								if(squid.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									squid.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Chicken){
								Chicken chicken = (Chicken)en;
								if(chicken.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									chicken.teleport(p);
									thereEntities = true;
								}
							}
							if(en instanceof Rabbit){
								Rabbit rabbit = (Rabbit)en;
								if(rabbit.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
									rabbit.teleport(p);
									thereEntities = true;
								}
							}
						}
						// One use is spent per click that moved at least one mob, however many
						// moved. With 100 uses stored and three mobs pulled, the file ends at 99.
						// The resistance effect lasts 100 ticks at amplifier 1 and is flagged as
						// ambient.
						if(thereEntities == true){
							p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 1, true));
							// The flag is a shared field, so it must be cleared here. Otherwise
							// the next staff click, by any player, would count as a hit even if
							// nothing was moved.
							thereEntities = false;
							usesRod--;
							cfgAmount.set(p.getUniqueId().toString()+".uses.blazerod", usesRod);
							cfgAmount.save(fileAmount);
						}else{
							// When no marked mob was found, no use is spent and nothing is saved.
							p.sendMessage(main.prefix+"§cThere are no Entities nearby!");
						}
					}else{
						// The message refers to the repair path in onDrop: a thrown blaze powder
						// and iron ingot, followed by a torch, set uses back to 100.
						p.sendMessage(main.prefix+"§cYou cannot use this Item. Throw it with a §6Blaze Powder§c, a §6Iron Ingot §cand a §6Torch §cto use it again!");
					}
					
				}
			}
		}
		}catch(Exception ex){}
	}
	
	/**
	 * Handles every click in every inventory. Each block tests the open inventory's title and runs
	 * on its own, so a single click can pass several blocks, and the two helmet guards at the end
	 * apply to nearly every title. Opening a new screen from inside the click replaces the current
	 * view. A click outside the window gives a null current item, so the first dereference throws
	 * and the catch skips all remaining checks for that click.
	 */
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// New mask objects are created on every click only to read names and descriptions. Their
		// names also form several screen titles, so renaming a mask renames its create and detail
		// screens and the checks that find them.
		BlackMask blackm = new BlackMask();
		TreasureHunterMask treasm = new TreasureHunterMask();
		try{
			//Mask-Menu
			if(e.getInventory().getName().equalsIgnoreCase("§6Mask-Menue")){
				// Cancelling keeps the player from taking or moving the menu icons. Every menu
				// block below starts with the same step.
				e.setCancelled(true);
				if(e.getCurrentItem().getType() == Material.WORKBENCH){
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bCraft")){
						Inventory inv = Bukkit.createInventory(null, 27, "§3Craft");
						for(int i = 0; i < 27; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						}
						for(int i = 0; i < 18; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
						}
						for(int i = 0; i < 9; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						}
						inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						// This Mask Parts button is matched in the "§3Craft" block below by its
						// chainmail material and name.
						inv.setItem(10, ItemUtils.make(Material.CHAINMAIL_HELMET, 1, 0, "§dMask Parts", Arrays.asList("§7Click here to open it!"), true));
						p.openInventory(inv);
					}
				}
				if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Masks")){
						Inventory inv = Bukkit.createInventory(null, 27, "§6Masks");
						for(int i = 0; i < 27; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						}
						for(int i = 0; i < 18; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
						}
						for(int i = 0; i < 9; i++){
							inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						}
						inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
						
						inv.setItem(10, ItemUtils.make(Material.WORKBENCH, 1, "§bCraft Mask", Arrays.asList("§7Click here to craft a Mask")));
						inv.setItem(12, ItemUtils.make(Material.CHAINMAIL_HELMET, 1, "§aMask Collection", Arrays.asList("§7Click here to see all your Masks"), true));
						
						p.openInventory(inv);
					}
				}
			}
		// The title "§6Masks" is the same text as the main-menu helmet button's name. Only the
		// title test matters here, so this block runs only when that screen is open.
		if(e.getInventory().getName().equalsIgnoreCase("§6Masks")){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.WORKBENCH){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bCraft Mask")){
					Inventory inv = Bukkit.createInventory(null, 27, "§6Craft Masks");
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					// The icons here use the masks' craft descriptions, while the collection uses
					// the plain descriptions. The Craft Masks block below matches each by material
					// and mask name.
					inv.setItem(10, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getCraftDesc(), true, Color.BLACK));
					inv.setItem(12, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getCraftDesc(), true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.CHAINMAIL_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMask Collection")){
					Inventory inv = Bukkit.createInventory(null, 27, "§2Mask Collection");
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					// A locked mask shows a clay ball named "§6???". No block below matches that
					// name, so clicking it only triggers the cancel.
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.blackmask")){
						inv.setItem(10, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK));
					}else{
						inv.setItem(10, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.treasuremask")){
						inv.setItem(12, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true));
					}else{
						inv.setItem(12, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					
					p.openInventory(inv);
				}
			}
		}
		
		//Masks.ARMOR-HELMETS
		if(e.getInventory().getName().equalsIgnoreCase("§6Craft Masks")){
			// Opens a 36-slot screen titled "§3Create " plus the mask name. The create block
			// further down recognises it by that exact title.
			e.setCancelled(true);
			//Masks.craftMenu.BlackMask
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())){
					Inventory inv = Bukkit.createInventory(null, 36, "§3Create "+blackm.getName());
					//CreateInv.Border
					for(int i = 0; i < inv.getSize(); i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					// With 36 slots the layers work out as follows. Slots 0 to 8 and 27 to 35 end
					// at 14, slots 9 to 26 at 15, and then slots 9, 17, 18 and 26 are set to 14.
					// That leaves slots 10 to 16 and 19 to 25 for ingredients, the points display
					// and the result in slot 25.
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(26, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(18, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					//Items
					amountMagInk = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MagicalInk");
					// The icon stack sizes show the player's stored counts, so this screen also
					// serves as a progress display. With 8 inks stored, the ink icon shows 8.
					amountMasCore = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MaskCore");
					inv.setItem(10, ItemUtils.make(Material.INK_SACK, amountMagInk, 0, "§dMagical Ink", Arrays.asList("§7It is a §6Dye §7for some Masks!"),true));
					inv.setItem(11, ItemUtils.make(Material.EYE_OF_ENDER, amountMasCore, "§dMask Core", Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"), true));
					// Points are fetched twice, once for the number and once for the wording. With
					// 1 point the last lore line reads Point; with 0 or 50 it reads Points.
					inv.setItem(19, ItemUtils.make(Material.DOUBLE_PLANT, 1, 0, "§eMask Points", Arrays.asList("§7You have:", "§c»§6"+PointsManager.getPoints(p)+"§c«", PointsManager.getPoints(p)==1?"§7Point":"§7Points"), true));
					inv.setItem(25, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK));
					p.openInventory(inv);
				}
			}
			//Masks.craftMenu.TreasureHunterMask
			if(e.getCurrentItem().getType() == Material.GOLD_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(treasm.getName())){
					Inventory inv = Bukkit.createInventory(null, 36, "§3Create "+treasm.getName());
					//CreateInv.Border
					for(int i = 0; i < inv.getSize(); i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(26, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(18, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					//Items
					amountSummoSpark = cfgAmount.getInt(p.getUniqueId().toString()+".amount.SummonersSpark");
					// This screen reads MaskCoreTreasure rather than MaskCore. A core recorded
					// while on the Black Mask screen does not appear here.
					amountMasCoreTrea = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MaskCoreTreasure");
					amountUnderOre = cfgAmount.getInt(p.getUniqueId().toString()+".amount.UnderworldOre");
					
					amountThruLi1 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid1");
					amountThruLi2 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid2");
					amountThruLi3 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid3");
					amountThruLi4 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid4");
					amountThruLi5 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid5");
					
					inv.setItem(10, ItemUtils.make(Material.SPECKLED_MELON, amountSummoSpark, 0, "§eSummoners Sparkle", Arrays.asList("§dA modified Melon from a Summoner.", "§dA §aTreasure Hunter §dwill need it."), true));
					inv.setItem(11, ItemUtils.make(Material.QUARTZ_ORE, amountUnderOre, "§4Underworld Ore", Arrays.asList("§dFound in the deepest of the §cNether §dresists", "§dthis Ore high temperatures. Smelt this", "§dOre needs millions of degree."), true));
					inv.setItem(12, ItemUtils.make(Material.EYE_OF_ENDER, amountMasCoreTrea, "§dMask Core", Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"), true));
					inv.setItem(13, ItemUtils.make(Material.DOUBLE_PLANT, 1, 0, "§eMask Points", Arrays.asList("§7You have:", "§c»§6"+PointsManager.getPoints(p)+"§c«", PointsManager.getPoints(p)==1?"§7Point":"§7Points"), true));
					
					// Five separate liquid slots, 19 to 23, each show their own stored count. All
					// five share the same material and potion data value and differ only in the
					// number in the name.
					inv.setItem(19, ItemUtils.makePotion(Material.POTION, amountThruLi1, 16451, "§eThrux Liquid (1)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(20, ItemUtils.makePotion(Material.POTION, amountThruLi2, 16451, "§eThrux Liquid (2)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(21, ItemUtils.makePotion(Material.POTION, amountThruLi3, 16451, "§eThrux Liquid (3)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(22, ItemUtils.makePotion(Material.POTION, amountThruLi4, 16451, "§eThrux Liquid (4)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(23, ItemUtils.makePotion(Material.POTION, amountThruLi5, 16451, "§eThrux Liquid (5)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(25, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true));
					
					
					p.openInventory(inv);
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase("§3Craft")){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.CHAINMAIL_HELMET){
				// This opens the parts screen, whose lore lists the recipes. Those numbers must
				// agree with the exact-count checks in the Mask Core block (2, 1, 3, 1) and the
				// Magical Ink block (1, 5, 1).
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Parts")){
					Inventory inv = Bukkit.createInventory(null, 27, "§3Craft Mask Parts");
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					inv.setItem(10, ItemUtils.make(Material.EYE_OF_ENDER, 1, 0, "§dMask Core",
							Arrays.asList("§7Click here to §6craft §7it!","§6===============", "§6=  Ingredients   =", "§6===============", "§2-2x Witches Wart", "§2-1x Magical Pearl","§2-3x Solid String", "§2-1x Silver"), true));
					inv.setItem(12, ItemUtils.make(Material.INK_SACK, 1, 0, "§dMagical Ink",
							Arrays.asList("§7Click here to §6craft §7it!","§6===============", "§6=  Ingredients   =", "§6===============", "§2-1x Mysterious Ink", "§2-5x Chicken's Egg","§2-1x Rabbit Paw"), true));
					
					p.openInventory(inv);
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase("§3Craft Mask Parts")){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.EYE_OF_ENDER){
				// Opens a 36-slot screen with the four core ingredients in slots 10, 11, 19 and 20
				// and the result at 25. Its title "§3Craft: §4Mask Core" is what the block below
				// listens for.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Core")){
					Inventory invCore = Bukkit.createInventory(null, 36, "§3Craft: §4Mask Core");
					for(int i = 0; i < invCore.getSize(); i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 27; i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					invCore.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(26, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(18, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					// The four counts come from the file so the icons show what has been recorded
					// so far. The block below reads them again on every click in the opened
					// screen.
					amountWart = cfgAmount.getInt(p.getUniqueId().toString()+".amount.WitchesWart");
					amountPearl = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MagicalPearl");
					amountString = cfgAmount.getInt(p.getUniqueId().toString()+".amount.SolidString");
					amountSilver = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Silver");
					invCore.setItem(10, ItemUtils.make(Material.NETHER_STALK, amountWart, "§cWitches Wart", Arrays.asList("§7A wart from a §6Witch§7. This thing", "§7is on her nose."), true));
					invCore.setItem(11, ItemUtils.make(Material.ENDER_PEARL, amountPearl, "§cMagical Pearl", Arrays.asList("§7Some kind of pearl with magical essence.", "§7Usually dropped by §6Endermans"), true));
					invCore.setItem(19, ItemUtils.make(Material.STRING, amountString, "§cSolid String", Arrays.asList("§7A String dropped by a §6Spider§7. Everywhere in the world", "§7is this String known for its tensile strength."), true));
					invCore.setItem(20, ItemUtils.make(Material.IRON_INGOT, amountSilver, "§cSilver", Arrays.asList("§7A solid ingot. Quite expensive and very beautiful.", "§7Dropped by a §6Zombie"), true));
					
					invCore.setItem(25, ItemUtils.make(Material.EYE_OF_ENDER, 1, "§dMask Core", Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"), true));
					p.openInventory(invCore);
				}
			}
			// All dyes share the INK_SACK material. The durability 0 test keeps other dye colors
			// from matching this button.
			if(e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability()==0){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMagical Ink")){
					Inventory invCore = Bukkit.createInventory(null, 36, "§3Craft: §4Mag. Ink");
					for(int i = 0; i < invCore.getSize(); i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 27; i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						invCore.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					invCore.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(26, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					invCore.setItem(18, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					
					// The ink part keys are named MysInk, Egg and Paw, not the display names. The
					// Apply step and the ink check use the same three keys.
					amountMysInk = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MysInk");
					amountEgg = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Egg");
					amountPaw = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Paw");
					
					invCore.setItem(10, ItemUtils.make(Material.INK_SACK, amountMysInk, 0, "§cMysterious Ink", Arrays.asList("§7Found at a §6Squid§7. I think ink", "§7is a useless thing"), true));
					invCore.setItem(11, ItemUtils.make(Material.EGG, amountEgg, "§cChicken's Egg", Arrays.asList("§7Mhh. A §6Chicken §7egg!"), true));
					invCore.setItem(19, ItemUtils.make(Material.RABBIT_FOOT, amountPaw, "§cRabbit Paw", Arrays.asList("§7Move fast with tha' Paw. §6Rabbits §7are using this"), true));
					
					invCore.setItem(25, ItemUtils.make(Material.INK_SACK, 1, 0, "§dMagical Ink", Arrays.asList("§7It is a §6Dye §7for some Masks!"), true));
					
					p.openInventory(invCore);
				}
			}
		}
		// Every ingredient click in this screen opens the same nine-slot Use Items screen. That
		// screen does not record which ingredient it was opened for; Apply works out what to store
		// from the stack placed in its middle slot.
		if(e.getInventory().getName().equalsIgnoreCase("§3Craft: §4Mask Core")){
			e.setCancelled(true);
			// Re-read on every click in this screen, so the deposit screens and the check below
			// see this player's stored counts.
			amountWart = cfgAmount.getInt(p.getUniqueId().toString()+".amount.WitchesWart");
			amountPearl = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MagicalPearl");
			amountString = cfgAmount.getInt(p.getUniqueId().toString()+".amount.SolidString");
			amountSilver = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Silver");
			if(e.getCurrentItem().getType() == Material.NETHER_STALK){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cWitches Wart")){
					// Every slot is padded with data-15 panes except slot 4 and slot 8, which
					// holds the Apply book. Slot 4 is prefilled with an icon of the stored count
					// only when that count is above zero, so with 0 stored it starts empty and the
					// player places the items there.
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountWart > 0) inv.setItem(4, ItemUtils.make(Material.NETHER_STALK, amountWart, "§cWitches Wart", Arrays.asList("§7A wart from a §6Witch§7. This thing", "§7is on her nose."), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The same layout again, for the pearl. Apply later matches the stack in slot 4
			// against the §cMagical Pearl name.
			if(e.getCurrentItem().getType() == Material.ENDER_PEARL){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMagical Pearl")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountPearl > 0) inv.setItem(4, ItemUtils.make(Material.ENDER_PEARL, amountPearl, "§cMagical Pearl", Arrays.asList("§7Some kind of pearl with magical essence.", "§7Usually dropped by §6Endermans"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The same layout again, for the string, matched at Apply by the §cSolid String name.
			if(e.getCurrentItem().getType() == Material.STRING){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSolid String")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountString > 0) inv.setItem(4, ItemUtils.make(Material.STRING, amountString, "§cSolid String", Arrays.asList("§7A String dropped by a §6Spider§7. Everywhere in the world", "§7is this String known for its tensile strength."), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The same layout again, for silver. An iron ingot counts only when it carries the
			// §cSilver name.
			if(e.getCurrentItem().getType() == Material.IRON_INGOT){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSilver")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountSilver > 0) inv.setItem(4, ItemUtils.make(Material.IRON_INGOT, amountSilver, "§cSilver", Arrays.asList("§7A solid ingot. Quite expensive and very beautiful.", "§7Dropped by a §6Zombie"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.EYE_OF_ENDER){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Core")){
					// The reward item is built before the checks run, but it is handed over only
					// on the success path.
					ItemStack core = new ItemStack(Material.EYE_OF_ENDER, 1);
					ItemMeta coremeta = core.getItemMeta();
					coremeta.setDisplayName("§dMask Core");
					coremeta.setLore(Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"));
					coremeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					coremeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					core.setItemMeta(coremeta);
					
					// Amounts must match exactly, not reach a minimum: with 3 warts stored, the
					// craft fails with the wart message. The checks run in the order wart, pearl,
					// string, silver, and only the first mismatch is reported. The values are this
					// player's stored counts, re-read on this click.
					if(amountWart == 2){
						if(amountPearl == 1){
							if(amountString == 3){
								if(amountSilver == 1){
									// On success the player gets one core. The four counts are
									// then set to zero and saved in a single write, so each
									// further core needs a fresh set of deposits.
									p.getInventory().addItem(core);
									p.updateInventory();
									//Reset items
									cfgAmount.set(p.getUniqueId().toString()+".amount.WitchesWart", 0);
									cfgAmount.set(p.getUniqueId().toString()+".amount.MagicalPearl", 0);
									cfgAmount.set(p.getUniqueId().toString()+".amount.SolidString", 0);
									cfgAmount.set(p.getUniqueId().toString()+".amount.Silver", 0);
									cfgAmount.save(fileAmount);
									p.sendMessage(main.prefix+"§7You've got a §dMask Core§7!");
									// Closing the view on every outcome, success or failure, means
									// the player must reopen the screen to try again.
									p.closeInventory();
								}else{
									p.sendMessage(main.prefix+"§cThe Amount of §dSilver §cisn't §91§c!");
									p.closeInventory();
								}
							}else{
								p.sendMessage(main.prefix+"§cThe Amount of §dSolid String §cisn't §93§c!");
								p.closeInventory();
							}
						}else{
							p.sendMessage(main.prefix+"§cThe Amount of §dMagical Pearl §cisn't §91§c!");
							p.closeInventory();
						}
					}else{
						p.sendMessage(main.prefix+"§cThe Amount of §dWitches Wart §cisn't §92§c!");
						p.closeInventory();
					}
				}
			}
			
		}
		// This mirrors the Mask Core block for Magical Ink. Counts are reread on each click,
		// ingredient clicks open the Use Items screen, and a click on the result checks for
		// exactly 1 Mysterious Ink, 5 eggs and 1 paw.
		if(e.getInventory().getName().equalsIgnoreCase("§3Craft: §4Mag. Ink")){
			e.setCancelled(true);
			amountMysInk = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MysInk");
			amountEgg = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Egg");
			amountPaw = cfgAmount.getInt(p.getUniqueId().toString()+".amount.Paw");
			// This condition is the same as the one on the result-ink block below. A click on any
			// data-0 ink sack passes both, and only the display name decides which one acts.
			if(e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability()==0){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMysterious Ink")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountMysInk > 0) inv.setItem(4, ItemUtils.make(Material.INK_SACK, amountMysInk, 0, "§cMysterious Ink", Arrays.asList("§7Found at a §6Squid§7. I think ink", "§7is a useless thing"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.EGG){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cChicken's Egg")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountEgg > 0) inv.setItem(4, ItemUtils.make(Material.EGG, amountEgg, "§cChicken's Egg", Arrays.asList("§7Mhh. A §6Chicken §7egg!"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.RABBIT_FOOT){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRabbit Paw")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountPaw > 0) inv.setItem(4, ItemUtils.make(Material.RABBIT_FOOT, amountPaw, "§cRabbit Paw", Arrays.asList("§7Move fast with tha' Paw. §6Rabbits §7are using this"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The check order is Mysterious Ink, then eggs, then paw, and only the first mismatch
			// is reported. With 1 ink, 4 eggs and 1 paw, the egg message is sent and nothing is
			// reset.
			if(e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability()==0){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMagical Ink")){
					ItemStack ink = new ItemStack(Material.INK_SACK, 1, (short)0);
					ItemMeta inkmeta = ink.getItemMeta();
					inkmeta.setDisplayName("§dMagical Ink");
					inkmeta.setLore(Arrays.asList("§7It is a §6Dye §7for some Masks!"));
					inkmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					inkmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ink.setItemMeta(inkmeta);
					
					if(amountMysInk == 1){
						if(amountEgg == 5){
							if(amountPaw == 1){
								p.getInventory().addItem(ink);
								p.updateInventory();
								//Reset items
								cfgAmount.set(p.getUniqueId().toString()+".amount.MysInk", 0);
								cfgAmount.set(p.getUniqueId().toString()+".amount.Paw", 0);
								cfgAmount.set(p.getUniqueId().toString()+".amount.Egg", 0);
								cfgAmount.save(fileAmount);
								p.sendMessage(main.prefix+"§7You've got a §dMagical Ink§7!");
								p.closeInventory();
							}else{
								p.sendMessage(main.prefix+"§cThe Amount of §dRabbit Paw §cisn't §91§c!");
								p.closeInventory();
							}
						}else{
							p.sendMessage(main.prefix+"§cThe Amount of §dChicken's Egg §cisn't §95§c!");
							p.closeInventory();
						}
					}else{
						p.sendMessage(main.prefix+"§cThe Amount of §dMysterious Ink §cisn't §91§c!");
						p.closeInventory();
					}
				}
			}
		}
		
		//Masks.craft-helmet.BlackMask.function
		if(e.getInventory().getName().equalsIgnoreCase("§3Create "+blackm.getName())){
			e.setCancelled(true);
			// This runs before any item check, on any click in this screen including a pane. A
			// Mask Core recorded through the Use Items screen opened from here is therefore stored
			// under MaskCore.
			treasure.remove(p.getUniqueId());
			// Re-read on every click in this screen, so the deposit screens and the helmet check
			// below see this player's stored counts.
			amountMagInk = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MagicalInk");
			amountMasCore = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MaskCore");
			if(e.getCurrentItem().getType() == Material.EYE_OF_ENDER){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Core")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountMasCore > 0) inv.setItem(4, ItemUtils.make(Material.EYE_OF_ENDER, amountMasCore, "§dMask Core", Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability()==0){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMagical Ink")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountMagInk > 0) inv.setItem(4, ItemUtils.make(Material.INK_SACK, amountMagInk, 0, "§dMagical Ink", Arrays.asList("§7It is a §6Dye §7for some Masks!"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The unlock needs exactly 8 Magical Ink and 1 core, then at least 50 points. Extra
			// points are kept: 120 points leaves 70 after the charge.
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())){
					if(amountMagInk == 8){
						if(amountMasCore == 1){
							if(PointsManager.getPoints(p) >= 50){
								// The unlock flag is written only when it is not already set.
								// Counts are zeroed and 50 points taken either way, so completing
								// an already unlocked mask still uses up the ingredients and
								// points.
								if(!cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.blackmask")){
									cfgUnlocked.set(p.getUniqueId().toString()+".unlocked.blackmask", true);
									cfgUnlocked.save(fileUnlocked);
								}
								p.updateInventory();
								cfgAmount.set(p.getUniqueId().toString()+".amount.MagicalInk", 0);
								cfgAmount.set(p.getUniqueId().toString()+".amount.MaskCore", 0);
								cfgAmount.save(fileAmount);
								PointsManager.remPoints(p, 50);
								p.sendMessage(main.prefix+"§7You've unlocked the "+blackm.getName()+"§7!");
								p.closeInventory();
							}else{
								p.sendMessage(main.prefix+"§cYou have too few §eMask Points§c!");
								p.closeInventory();
							}
						}else{
							p.sendMessage(main.prefix+"§cThe Amount of §dMask Core §cisn't §91§c!");
							p.closeInventory();
						}
					}else{
						p.sendMessage(main.prefix+"§cThe Amount of §dMagical Ink §cisn't §98§c!");
						p.closeInventory();
					}
				}
			}
		}
		
		//Masks.craft-helmet.TreasureHunterMask.function
		if(e.getInventory().getName().equalsIgnoreCase("§3Create "+treasm.getName())){
			e.setCancelled(true);
			// Set on any click in this screen, before the item is checked. A click in the Black
			// Mask create screen clears it.
			treasure.add(p.getUniqueId());
			// The Treasure Hunter counts are reread on every click, so the deposit screens and the
			// unlock check below see this player's stored values.
			amountSummoSpark = cfgAmount.getInt(p.getUniqueId().toString()+".amount.SummonersSpark");
			amountMasCoreTrea = cfgAmount.getInt(p.getUniqueId().toString()+".amount.MaskCoreTreasure");
			amountUnderOre = cfgAmount.getInt(p.getUniqueId().toString()+".amount.UnderworldOre");
			
			amountThruLi1 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid1");
			amountThruLi2 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid2");
			amountThruLi3 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid3");
			amountThruLi4 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid4");
			amountThruLi5 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid5");
			
			if(e.getCurrentItem().getType() == Material.EYE_OF_ENDER){
				// The treasure test is always true here, because the add just above ran on this
				// same click.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Core") && treasure.contains(p.getUniqueId())){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountMasCoreTrea > 0) inv.setItem(4, ItemUtils.make(Material.EYE_OF_ENDER, amountMasCoreTrea, "§dMask Core", Arrays.asList("§7A tile needed for every type of §6Mask.", "§7It is an unevitable item for §6Maskcreator§7!"), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The sparkle button opens the Use Items screen. Its deposit is matched at Apply by
			// the "§eSummoners Sparkle" name on a glistering melon.
			if(e.getCurrentItem().getType() == Material.SPECKLED_MELON){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSummoners Sparkle")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountSummoSpark > 0) inv.setItem(4, ItemUtils.make(Material.SPECKLED_MELON, amountSummoSpark, 0, "§eSummoners Sparkle", Arrays.asList("§dA modified Melon from a Summoner.", "§dA §aTreasure Hunter §dwill need it."), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The ore button opens the Use Items screen. Only nether quartz ore named
			// "§4Underworld Ore" is recorded at Apply.
			if(e.getCurrentItem().getType() == Material.QUARTZ_ORE){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Underworld Ore")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountUnderOre > 0) inv.setItem(4, ItemUtils.make(Material.QUARTZ_ORE, amountUnderOre, "§4Underworld Ore", Arrays.asList("§dFound in the deepest of the §cNether §dresists", "§dthis Ore high temperatures. Smelt this", "§dOre needs millions of degree."), true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			// The five liquid blocks share the same type and durability test and differ only by
			// name. A click on liquid (3) passes the first test in all five, but only the third
			// opens a screen.
			if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getDurability()==16451){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid (1)")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountThruLi1 > 0) inv.setItem(4, ItemUtils.makePotion(Material.POTION, amountThruLi1, 16451, "§eThrux Liquid (1)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getDurability()==16451){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid (2)")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountThruLi2 > 0) inv.setItem(4, ItemUtils.makePotion(Material.POTION, amountThruLi2, 16451, "§eThrux Liquid (2)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getDurability()==16451){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid (3)")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountThruLi3 > 0) inv.setItem(4, ItemUtils.makePotion(Material.POTION, amountThruLi3, 16451, "§eThrux Liquid (3)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getDurability()==16451){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid (4)")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountThruLi4 > 0) inv.setItem(4, ItemUtils.makePotion(Material.POTION, amountThruLi4, 16451, "§eThrux Liquid (4)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getDurability()==16451){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid (5)")){
					Inventory inv = Bukkit.createInventory(null, InventoryType.DISPENSER, "§6Use Items");
					inv.setItem(0, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(1, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(2, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(3, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					if(amountThruLi5 > 0) inv.setItem(4, ItemUtils.makePotion(Material.POTION, amountThruLi5, 16451, "§eThrux Liquid (5)", Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."), true, true));
					inv.setItem(5, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(6, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(7, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					inv.setItem(8, ItemUtils.make(Material.BOOK_AND_QUILL, 1, "§d»Apply«", true));
					
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.GOLD_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(treasm.getName())){
					// Checked in this order: exactly 25 sparkles, 1 core from MaskCoreTreasure, 1
					// of each of the five liquids, 17 ores, then at least 300 points. The five
					// liquids are tested in one condition, so being off by one in any of them
					// gives the same liquid message.
					if(amountSummoSpark == 25){
						if(amountMasCoreTrea == 1){
							if(amountThruLi1 == 1 && amountThruLi2 == 1 && amountThruLi3 == 1 && amountThruLi4 == 1 && amountThruLi5 == 1){
								if(amountUnderOre == 17){
									if(PointsManager.getPoints(p) >= 300){
										// As with the Black Mask, the unlock flag is written only
										// once, but all eight counts are zeroed and 300 points
										// taken on every success.
										if(!cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.treasuremask")){
											cfgUnlocked.set(p.getUniqueId().toString()+".unlocked.treasuremask", true);
											cfgUnlocked.save(fileUnlocked);
										}
										p.updateInventory();
										cfgAmount.set(p.getUniqueId().toString()+".amount.SummonersSpark", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.MaskCoreTreasure", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.UnderworldOre", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid1", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid2", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid3", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid4", 0);
										cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid5", 0);
										cfgAmount.save(fileAmount);
										PointsManager.remPoints(p, 300);
										p.sendMessage(main.prefix+"§7You've unlocked the "+treasm.getName()+"§7!");
										p.closeInventory();
									}else{
										p.sendMessage(main.prefix+"§cYou have too few §eMask Points§c!");
										p.closeInventory();
									}
								}else{
									p.sendMessage(main.prefix+"§cThe Amount of §dUnderworld Ore §cisn't §917§c!");
									p.closeInventory();
								}
							}else{
								p.sendMessage(main.prefix+"§cThe Amount of §dThrux Liquid §cisn't §95§c!");
								p.closeInventory();
							}
						}else{
							p.sendMessage(main.prefix+"§cThe Amount of §dMask Core §cisn't §91§c!");
							p.closeInventory();
						}
					}else{
						p.sendMessage(main.prefix+"§cThe Amount of §dSummoners Sparkle §cisn't §925§c!");
						p.closeInventory();
					}
				}
			}
		}
		// Clicking an unlocked mask opens its detail screen. A clay-ball placeholder matches
		// neither branch.
		if(e.getInventory().getName().equalsIgnoreCase("§2Mask Collection")){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())){
					// The detail screen is titled with the mask name alone. The block below finds
					// it by that title, and the Black Mask guard at the end exempts it.
					Inventory inv = Bukkit.createInventory(null, 9, blackm.getName());
					for(int i = 0; i < inv.getSize(); i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					inv.setItem(0, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK));
					inv.setItem(4, ItemUtils.make(Material.BOOK, 1, "§2Abilities", Arrays.asList("§6-Immunity to Blindness", "§6-Make the opponent blind when strike"), true));
					inv.setItem(6, ItemUtils.make(Material.LAVA_BUCKET, 1, "§cRemove Mask", true));
					// The equip button is built without the trailing flag the other buttons pass.
					// Its handler matches only on material and name.
					inv.setItem(7, ItemUtils.make(Material.NETHER_STAR, 1, "§2Equip this Mask"));
					inv.setItem(8, ItemUtils.make(Material.BARRIER, 1, "§cCancel", true));
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.GOLD_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(treasm.getName())){
					Inventory inv = Bukkit.createInventory(null, 9, treasm.getName());
					for(int i = 0; i < inv.getSize(); i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					inv.setItem(0, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true));
					inv.setItem(4, ItemUtils.make(Material.BOOK, 1, "§2Abilities", Arrays.asList("§6-Get to §c100% §6an item of an §eAncient Chest"), true));
					inv.setItem(6, ItemUtils.make(Material.LAVA_BUCKET, 1, "§cRemove Mask", true));
					inv.setItem(7, ItemUtils.make(Material.NETHER_STAR, 1, "§2Equip this Mask"));
					inv.setItem(8, ItemUtils.make(Material.BARRIER, 1, "§cCancel", true));
					p.openInventory(inv);
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase(blackm.getName())){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.NETHER_STAR){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Equip this Mask")){
					// A new helmet is built on each equip. The worn mask is therefore a new item
					// and is matched elsewhere by its name, not by identity.
					ItemStack blackmask = ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK);
					// Replaces whatever is in the helmet slot; a helmet that is no mask goes back
					// into the inventory.
					keepHelmet(p);
					p.getInventory().setHelmet(blackmask);
					p.sendMessage(main.prefix+"§2You equip the "+blackm.getName());
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.BARRIER){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cCancel")){
					// The view is closed before the collection is rebuilt. This layout copies the
					// Mask Collection screen and must be changed together with it and the copy in
					// the Treasure Hunter block.
					p.closeInventory();
					Inventory inv = Bukkit.createInventory(null, 27, "§2Mask Collection");
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.blackmask")){
						inv.setItem(10, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK));
					}else{
						inv.setItem(10, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.treasuremask")){
						inv.setItem(12, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true));
					}else{
						inv.setItem(12, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.LAVA_BUCKET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRemove Mask")){
					// Clears the helmet slot whatever item is in it; a helmet that is no mask goes
					// back into the inventory.
					if(p.getInventory().getHelmet()!=null){
					keepHelmet(p);
					p.getInventory().setHelmet(null);
					p.closeInventory();
					}else{
						// With an empty helmet slot there is nothing to remove, so only the
						// message is sent.
						p.closeInventory();
						p.sendMessage(main.prefix+"§cYou need to wear a Mask");
					}
				}
			}
		}
		// This mirrors the Black Mask detail block, with the gold helmet as the mask and the same
		// equip, cancel and remove buttons.
		if(e.getInventory().getName().equalsIgnoreCase(treasm.getName())){
			e.setCancelled(true);
			if(e.getCurrentItem().getType() == Material.NETHER_STAR){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Equip this Mask")){
					ItemStack treasuremask = ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true);
					// As with the Black Mask, a helmet that is not a mask is added back to the
					// inventory before the slot is replaced.
					keepHelmet(p);
					p.getInventory().setHelmet(treasuremask);
					p.sendMessage(main.prefix+"§2You equip the "+treasm.getName());
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.BARRIER){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cCancel")){
					p.closeInventory();
					Inventory inv = Bukkit.createInventory(null, 27, "§2Mask Collection");
					for(int i = 0; i < 27; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					for(int i = 0; i < 18; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 15, " "));
					}
					for(int i = 0; i < 9; i++){
						inv.setItem(i, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					}
					inv.setItem(9, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					inv.setItem(17, ItemUtils.make(Material.STAINED_GLASS_PANE, 1, 14, " "));
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.blackmask")){
						inv.setItem(10, ItemUtils.makeLeather(Material.LEATHER_HELMET, 1, blackm.getName(), blackm.getDesc(), true, Color.BLACK));
					}else{
						inv.setItem(10, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					if(cfgUnlocked.getBoolean(p.getUniqueId().toString()+".unlocked.treasuremask")){
						inv.setItem(12, ItemUtils.make(Material.GOLD_HELMET, 1, treasm.getName(), treasm.getDesc(), true));
					}else{
						inv.setItem(12, ItemUtils.make(Material.CLAY_BALL, 1, "§6???", Arrays.asList("§7You have not unlocked this mask"), true));
					}
					p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.LAVA_BUCKET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRemove Mask")){
					// Same rule as for the Black Mask: any helmet present is removed, with
					// non-mask helmets returned to the inventory first.
					if(p.getInventory().getHelmet()!=null){
					keepHelmet(p);
					p.getInventory().setHelmet(null);
					p.closeInventory();
					}else{
						p.closeInventory();
						p.sendMessage(main.prefix+"§cYou need to wear a Mask");
					}
				}
			}
		}
		
		// Unlike the menus, this screen is not cancelled by default. Only the padding panes, data
		// 15 with a single-space name, are locked, so the player can move items into and out of
		// slot 4. The Apply book is cancelled again below.
		if(e.getInventory().getName().equalsIgnoreCase("§6Use Items")){
			// For example, clicking slot 4 while holding a stack of warts finds no pane there, so
			// the click is left uncancelled and the items are placed.
			if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE && e.getCurrentItem().getDurability()==15){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
					e.setCancelled(true);
				}else{
					e.setCancelled(false);
				}
			}else{
				e.setCancelled(false);
			}
			if(e.getCurrentItem().getType() == Material.BOOK_AND_QUILL){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d»Apply«")){
					// This cancel is needed because the lines above left the click uncancelled,
					// which would otherwise let the book be picked up.
					e.setCancelled(true);
					// Apply reads the stack in slot 4 and stores its amount, replacing the
					// previous value rather than adding to it: 2 warts stored plus a stack of 5
					// placed records 5. An empty slot 4 gives null, so this check throws and
					// nothing is stored.
					if(e.getInventory().getItem(4).getType() == Material.NETHER_STALK && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cWitches Wart")){
						amountWart = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.WitchesWart", amountWart);
						cfgAmount.save(fileAmount);
						// Closing ends the Use Items view. The next time the create or craft
						// screen is opened, it shows the new count.
						p.closeInventory();
					}
					if(e.getInventory().getItem(4).getType() == Material.ENDER_PEARL && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cMagical Pearl")){
						amountPearl = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.MagicalPearl", amountPearl);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					if(e.getInventory().getItem(4).getType() == Material.STRING && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cSolid String")){
						amountString = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.SolidString", amountString);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					if(e.getInventory().getItem(4).getType() == Material.IRON_INGOT && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cSilver")){
						amountSilver = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.Silver", amountSilver);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					if(e.getInventory().getItem(4).getType() == Material.INK_SACK && e.getCurrentItem().getDurability()==0){
						if(e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cMysterious Ink")){
							amountMysInk = e.getInventory().getItem(4).getAmount();
							cfgAmount.set(p.getUniqueId().toString()+".amount.MysInk", amountMysInk);
							cfgAmount.save(fileAmount);
							p.closeInventory();
						}
					}
					// Only eggs carrying the "§cChicken's Egg" name are counted. Plain eggs match
					// the material but not the name.
					if(e.getInventory().getItem(4).getType() == Material.EGG && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cChicken's Egg")){
						amountEgg = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.Egg", amountEgg);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					if(e.getInventory().getItem(4).getType() == Material.RABBIT_FOOT && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§cRabbit Paw")){
						amountPaw = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.Paw", amountPaw);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					// Where a Mask Core goes is decided by the treasure set, that is by the create
					// screen this player clicked last: after a click in the Treasure Hunter create
					// screen, Mask Core deposits are stored under MaskCoreTreasure until a click in
					// the Black Mask create screen.
					if(e.getInventory().getItem(4).getType() == Material.EYE_OF_ENDER && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§dMask Core")){
						if(treasure.contains(p.getUniqueId())){
							amountMasCoreTrea = e.getInventory().getItem(4).getAmount();
							cfgAmount.set(p.getUniqueId().toString()+".amount.MaskCoreTreasure", amountMasCoreTrea);
							cfgAmount.save(fileAmount);
							p.closeInventory();
						}else{
							amountMasCore = e.getInventory().getItem(4).getAmount();
							cfgAmount.set(p.getUniqueId().toString()+".amount.MaskCore", amountMasCore);
							cfgAmount.save(fileAmount);
							p.closeInventory();
						}
					}
					// Magical Ink is recorded under the MagicalInk key, which the Black Mask
					// unlock check reads.
					if(e.getInventory().getItem(4).getType() == Material.INK_SACK && e.getInventory().getItem(4).getDurability()==0){
						if(e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§dMagical Ink")){
							amountMagInk = e.getInventory().getItem(4).getAmount();
							cfgAmount.set(p.getUniqueId().toString()+".amount.MagicalInk", amountMagInk);
							cfgAmount.save(fileAmount);
							p.closeInventory();
						}
					}
					
					// Each Apply of a Thrux Liquid fills the next unfilled of the five slots, 1 to
					// 5 in that order. The thruli flags are read from this player's stored counts,
					// so a deposit fills the player's first empty slot. Once all five are filled,
					// further Thrux Liquid applies store nothing.
					if(e.getInventory().getItem(4).getType() == Material.POTION && e.getInventory().getItem(4).getDurability()==16451){
						if(e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid")){
							thruli1 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid1") > 0;
							thruli2 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid2") > 0;
							thruli3 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid3") > 0;
							thruli4 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid4") > 0;
							thruli5 = cfgAmount.getInt(p.getUniqueId().toString()+".amount.ThruxLiquid5") > 0;
							// For example, with ThruxLiquid1 and ThruxLiquid2 above zero and
							// ThruxLiquid3 at zero, the stack goes to ThruxLiquid3. A stack of 2
							// there records 2, which the unlock check rejects because it wants
							// exactly 1 in each slot.
							if(thruli1 == false){
								thruli1 = true;
								amountThruLi1 = e.getInventory().getItem(4).getAmount();
								cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid1", amountThruLi1);
								cfgAmount.save(fileAmount);
								p.closeInventory();
							}else if(thruli2 == false){
								thruli2 = true;
								amountThruLi2 = e.getInventory().getItem(4).getAmount();
								cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid2", amountThruLi2);
								cfgAmount.save(fileAmount);
								p.closeInventory();
							}else if(thruli3 == false){
								thruli3 = true;
								amountThruLi3 = e.getInventory().getItem(4).getAmount();
								cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid3", amountThruLi3);
								cfgAmount.save(fileAmount);
								p.closeInventory();
							}else if(thruli4 == false){
								thruli4 = true;
								amountThruLi4 = e.getInventory().getItem(4).getAmount();
								cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid4", amountThruLi4);
								cfgAmount.save(fileAmount);
								p.closeInventory();
							}else if(thruli5 == false){
								thruli5 = true;
								amountThruLi5 = e.getInventory().getItem(4).getAmount();
								cfgAmount.set(p.getUniqueId().toString()+".amount.ThruxLiquid5", amountThruLi5);
								cfgAmount.save(fileAmount);
								p.closeInventory();
							}
						}
					}
					
					// The 17 ores must be placed as a single stack in one Apply, because each
					// Apply replaces the stored count.
					if(e.getInventory().getItem(4).getType() == Material.QUARTZ_ORE && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§4Underworld Ore")){
						amountUnderOre = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.UnderworldOre", amountUnderOre);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
					
					// The same holds for the 25 sparkles: one stack of 25 in one Apply.
					if(e.getInventory().getItem(4).getType() == Material.SPECKLED_MELON && e.getInventory().getItem(4).getItemMeta().getDisplayName().equalsIgnoreCase("§eSummoners Sparkle")){
						amountSummoSpark = e.getInventory().getItem(4).getAmount();
						cfgAmount.set(p.getUniqueId().toString()+".amount.SummonersSpark", amountSummoSpark);
						cfgAmount.save(fileAmount);
						p.closeInventory();
					}
				}
			}
		}
		// This guard applies to every inventory except those listed, including the player's own. A
		// click on an item named like the Black Mask is cancelled and the view closed, so a worn
		// or carried mask cannot be moved. It also runs after the menu blocks above on the same
		// click.
		if(!e.getInventory().getName().equalsIgnoreCase("§2Mask Collection")&& !e.getInventory().getName().equalsIgnoreCase(blackm.getName())&& !e.getInventory().getName().equalsIgnoreCase("§6Craft Masks")&& !e.getInventory().getName().equalsIgnoreCase("§3Craft "+blackm.getName())){
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())){
					e.setCancelled(true);
					p.closeInventory();
				}
			}
		}
		// The same guard for the Treasure Hunter mask, exempting its own detail screen instead of
		// the Black Mask's.
		if(!e.getInventory().getName().equalsIgnoreCase("§2Mask Collection")&& !e.getInventory().getName().equalsIgnoreCase(treasm.getName())&& !e.getInventory().getName().equalsIgnoreCase("§6Craft Masks")&& !e.getInventory().getName().equalsIgnoreCase("§3Craft "+treasm.getName())){
			if(e.getCurrentItem().getType() == Material.GOLD_HELMET){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(treasm.getName())){
					e.setCancelled(true);
					p.closeInventory();
				}
			}
		}
		}catch(Exception ex){}
	}
	
	/**
	 * Puts a worn helmet that is not one of the masks back into the player's inventory before the
	 * helmet slot is replaced or cleared. A worn mask is not kept: the collection gives it again.
	 */
	private void keepHelmet(Player p){
		ItemStack helmet = p.getInventory().getHelmet();
		// The helmet's display name is compared to both mask names with case ignored. A match is
		// left out, so it disappears when the slot is overwritten. Any other helmet is added to
		// the inventory, which means equipping a mask over an iron helmet returns the iron helmet.
		if(helmet != null && !new BlackMask().getName().equalsIgnoreCase(helmet.getItemMeta().getDisplayName()) && !new TreasureHunterMask().getName().equalsIgnoreCase(helmet.getItemMeta().getDisplayName())){
			p.getInventory().addItem(helmet);
		}
	}
	
	/**
	 * Turns thrown items into crafting steps while the static flag main.isThrowed is on. Stick,
	 * gold ingot and redstone set three flags, and a book and quill then builds the staff. Blaze
	 * powder and iron ingot set two flags, and a torch then recharges it. The flags are stored per
	 * player in amounts.yml.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		String uuid = p.getUniqueId().toString();
		
		// The flags are read fresh on each drop into the shared fields. Missing keys read as
		// false, so a new player starts with nothing thrown.
		isStick = cfgAmount.getBoolean(uuid+".boolean.isStickThrowed");
		isGold = cfgAmount.getBoolean(uuid+".boolean.isGoldThrowed");
		isRedstone = cfgAmount.getBoolean(uuid+".boolean.isRedstoneThrowed");
		isIronIng = cfgAmount.getBoolean(uuid+".boolean.isIronThrowed");
		isBlazePow = cfgAmount.getBoolean(uuid+".boolean.isBlazePowderThrowed");
		
		// The staff item is built on every drop but handed out only on the creation path.
		ItemStack staff = ItemUtils.make(Material.BLAZE_ROD, 1, "§6Magnetical Staff", Arrays.asList("§7This Staff teleports all §cSpecial Mobs §7to you.", "§7You get a §d5 Seconds §3Resistance Boost §7to", "§7resist the mobs."), true);
		
		// This is checked before any item test. With the flag off, every drop lands normally and
		// nothing is recorded.
		if(main.isThrowed == true){
			try{
			if(e.getItemDrop().getItemStack().getType() == Material.STICK){
				// Each of the three items is consumed while at least one of the three flags is
				// still unset. Throwing stick then stick removes both sticks, because gold is
				// still false, and leaves the stick flag true. Once all three are set, the
				// condition fails and these items drop normally.
				if(isGold == false || isRedstone == false || isStick == false){
					// Removing the dropped entity makes the item vanish instead of landing, so the
					// throw uses it up.
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isStickThrowed", true);
					cfgAmount.save(fileAmount);
				}
			}
			if(e.getItemDrop().getItemStack().getType() == Material.GOLD_INGOT){
				if(isGold == false || isRedstone == false || isStick == false){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isGoldThrowed", true);
					cfgAmount.save(fileAmount);
				}
			}
			if(e.getItemDrop().getItemStack().getType() == Material.REDSTONE){
				if(isGold == false || isRedstone == false || isStick == false){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isRedstoneThrowed", true);
					cfgAmount.save(fileAmount);
				}
			}
			if(e.getItemDrop().getItemStack().getType() == Material.BOOK_AND_QUILL){
				// Creation needs all three flags. It clears them, consumes the book and hands over
				// the staff. Without all three, the book drops as an ordinary item.
				if(isGold == true && isRedstone == true && isStick == true){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isStickThrowed", false);
					cfgAmount.set(uuid+".boolean.isGoldThrowed", false);
					cfgAmount.set(uuid+".boolean.isRedstoneThrowed", false);
					// Uses are stored per player, not per staff item, so building a new staff also
					// resets the count for any staff the player already holds.
					cfgAmount.set(uuid+".uses.blazerod", 100);
					cfgAmount.save(fileAmount);
					p.sendMessage(main.prefix+"§2You created a §6Magnetical Staff§2!");
					p.getInventory().addItem(staff);
					p.updateInventory();
				}
			}
			
			
			if(e.getItemDrop().getItemStack().getType() == Material.BLAZE_POWDER){
				// Blaze powder and iron ingot are consumed while either repair flag is unset.
				// After both are set, further throws of them land normally.
				if(isBlazePow == false || isIronIng == false){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isBlazePowderThrowed", true);
					cfgAmount.save(fileAmount);
				}
			}
			if(e.getItemDrop().getItemStack().getType() == Material.IRON_INGOT){
				if(isBlazePow == false || isIronIng == false){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isIronThrowed", true);
					cfgAmount.save(fileAmount);
				}
			}
			if(e.getItemDrop().getItemStack().getType() == Material.TORCH){
				// A repair needs both flags. It clears them, consumes the torch and sets uses back
				// to 100, without giving a new item.
				if(isBlazePow == true && isIronIng == true){
					e.getItemDrop().remove();
					cfgAmount.set(uuid+".boolean.isBlazePowderThrowed", false);
					cfgAmount.set(uuid+".boolean.isIronThrowed", false);
					cfgAmount.set(uuid+".uses.blazerod", 100);
					cfgAmount.save(fileAmount);
					p.sendMessage(main.prefix+"§2You repaired the §6Magnetical Staff§2!");
					p.updateInventory();
				}
			}
		}catch(Exception ex){}
		}
	}
}
