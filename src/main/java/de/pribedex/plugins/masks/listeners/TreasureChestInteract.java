/*
 * Turns sneaking right-clicks on chests into paid lucky draws, and blocks use of three of the
 * items those draws hand out. A plain chest costs 30 Mask Points through PointsManager. It rolls
 * one of four reward sets or a 5-point consolation. An ender chest costs 50 and needs the treasure
 * hunter mask worn as a gold helmet. onInteract stores each plain-chest roll in lastItem before
 * calling isNotNumber, so the consolation check sees the current roll, and any exception thrown in
 * the handler is caught and dropped.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.masks.TreasureHunterMask;
import de.pribedex.plugins.masks.mysql.PointsManager;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance holds the random source and the roll state for every player, so all handler calls
 * share them.
 */
public class TreasureChestInteract implements Listener {
	
	private main plugin;
	
	/**
	 * Registers itself with the server's plugin manager, so creating the listener is enough for it
	 * to start receiving interact events.
	 */
	public TreasureChestInteract(main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	Random rand = new Random();
	/**
	 * Holds the latest plain-chest roll after 0 becomes 1. It is shared by all players and only
	 * means something between being set and being read by isNotNumber in the same call.
	 */
	int lastItem = 0;
	/**
	 * Used only for getName, both to match the helmet's display name and in the refusal messages.
	 */
	TreasureHunterMask treasureHunterMask = new TreasureHunterMask();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			// Only sneaking right-clicks on a block reach the draws; a normal right-click is not
			// cancelled here, so the chest opens as usual.
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK && p.isSneaking()) {
				if(e.getClickedBlock().getType() == Material.CHEST) {
					// Cancelling before the points check keeps the chest closed even when the
					// player cannot pay.
					e.setCancelled(true);
					// Points are taken before the roll, so a draw always costs 30 even if it only
					// returns the 5-point consolation.
					if(PointsManager.getPoints(p) >= 30) {
						PointsManager.remPoints(p, 30);
						
						// item is 0 to 99, and 0 becomes 1 below, so 1 comes up twice as often.
						// The points set covers 10 of 100 rolls, each item set covers 9, and the
						// other 63 fall to the consolation.
						int item = rand.nextInt(100);
						int number = rand.nextInt(121);
						// number is 0 to 120, so value runs from 10 to 130 points; for example,
						// number 45 pays 55.
						int value = 10 + number;
						if(item == 0) {
							item = 1;
						}
						// isNotNumber reads lastItem, so it must be set before that call. It keeps
						// the roll after 0 is turned into 1, so a roll never pays both.
						lastItem = item;
						
						// The four sets of nine numbers do not overlap, so at most one reward
						// block runs. isNotNumber repeats the same sets and must be kept in step
						// with them.
						if(item == 1 | item == 7 | item == 10 | item == 19 | item == 34 | item == 82 | item == 88 | item == 90 | item == 99) {
							p.sendMessage(main.prefix + "§eYou've found §d" + value + " §eMask Points.");
							PointsManager.addPoints(p, value);
						}
						// The level 1 enchantment is kept off the tooltip by HIDE_ENCHANTS, so the
						// melon carries it without showing an enchantment line.
						if(item == 6 | item == 9 | item == 17 | item == 18 | item == 21 | item == 23 | item == 54 | item == 65 | item == 84) {
							ItemStack melong = new ItemStack(Material.SPECKLED_MELON, 1);
							ItemMeta melongmeta = melong.getItemMeta();
							melongmeta.setDisplayName("§eSummoners Sparkle");
							melongmeta.setLore(Arrays.asList("§dA modified Melon from a Summoner.", "§dA §aTreasure Hunter §dwill need it."));
							melongmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
							melongmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							melong.setItemMeta(melongmeta);
							// Blank lines before and after the three framed lines set the find
							// apart in chat; every item reward uses the same layout.
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocsvk");
							p.sendMessage("§6»     §eSummoners Sparkle     §6«");
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocsvk");
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.getInventory().addItem(melong);
						}
						if(item == 5 | item == 8 | item == 16 | item == 22 | item == 24 | item == 33 | item == 35 | item == 52 | item == 96) {
							ItemStack underore = new ItemStack(Material.QUARTZ_ORE, 1);
							ItemMeta underoremeta = underore.getItemMeta();
							underoremeta.setDisplayName("§4Underworld Ore");
							underoremeta.setLore(Arrays.asList("§dFound in the deepest of the §cNether §dresists", "§dthis Ore high temperatures. Smelt this", "§dOre needs millions of degree."));
							underoremeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
							underoremeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							underore.setItemMeta(underoremeta);
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocs");
							p.sendMessage("§6»     §eUnderworld Ore     §6«");
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocs");
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.getInventory().addItem(underore);
						}
						if(item == 3 | item == 4 | item == 20 | item == 25 | item == 36 | item == 37 | item == 39 | item == 45 | item == 53) {
							// The damage value 16451 is checked again in the use guard further
							// down, so both places must change together.
							ItemStack ipotion = new ItemStack(Material.POTION, 1, (short)16451);
							ItemMeta ipotionmeta = ipotion.getItemMeta();
							ipotionmeta.setDisplayName("§eThrux Liquid");
							ipotionmeta.setLore(Arrays.asList("§dA bottle with a strange liquid inside!", "§dA §aTreasure Hunter §dwill need it."));
							ipotionmeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
							ipotion.setItemMeta(ipotionmeta);
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocs");
							p.sendMessage("  §6»     §eThrux Liquid     §6«");
							p.sendMessage("§1§kkjdsbzcadcuoadscgvauocs");
							for(int i = 0;i<4;i++) {
								p.sendMessage(" ");
							}
							p.getInventory().addItem(ipotion);
						}
						// Example: a roll of 2 is in no set, so only this branch runs and pays 5
						// points.
						if(isNotNumber(p)) {
							p.sendMessage(main.prefix + "§4You found §d5 §4Mask Points.");
							PointsManager.addPoints(p, 5);
						}
						if(item == 100) {
							item = 1;
						}
						// Resends the inventory to the client so any newly added item shows at
						// once.
						p.updateInventory();
					}else {
						p.sendMessage(main.prefix + "§cYou need at least §e30 §cMask Points to open a Treasure Chest!");
					}
				}
				
				// Checked after the plain-chest branch on the same sneaking right-click; a block
				// has one type, so the two branches cannot both match.
				if(e.getClickedBlock().getType() == Material.ENDER_CHEST) {
					e.setCancelled(true);
					// The mask counts only as a gold helmet whose display name equals the mask
					// name, ignoring case. A gold helmet with another name gets a different
					// message from wearing no gold helmet at all.
					if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() == Material.GOLD_HELMET) {
							if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(treasureHunterMask.getName())) {
								if(PointsManager.getPoints(p) >= 50) {
									// As with the plain chest, the 50 points are gone before the
									// roll.
									PointsManager.remPoints(p, 50);
									
									// The roll is 0 to 5. A roll of 0 is treated as 1 and a roll
									// of 5 as 4, so the Darkened Blade and the Protected
									// Chestplate each come up on 2 of 6 rolls.
									int item = rand.nextInt(6);
									
									if(item == 0) {
										item = 1;
									}
									if(item == 5) {
										item = 4;
									}
									if(item == 6) {
										item = 5;
									}
									
									if(item == 1) {
										
										ItemStack irons = new ItemStack(Material.IRON_SWORD, 1);
										ItemMeta ironsmeta = irons.getItemMeta();
										ironsmeta.setDisplayName("§7Darkened Blade");
										ironsmeta.setLore(Arrays.asList("§dForged in the §eFire of Tryx §dis this", "§dsword permeated with Darkness"));
										// Passing true lets these levels go past the normal
										// enchantment limits, such as Unbreaking 25 here.
										ironsmeta.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
										ironsmeta.addEnchant(Enchantment.DURABILITY, 25, true);
										ironsmeta.addEnchant(Enchantment.THORNS, 3, true);
										ironsmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
										irons.setItemMeta(ironsmeta);
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauocsvk");
										p.sendMessage("  §6»     §eDarkened Blade     §6«");
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauocsvk");
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.getInventory().addItem(irons);
									}
									
									if(item == 2) {
										
										PointsManager.addPoints(p, 500);
										p.sendMessage(main.prefix + "§eYou've found §d500 §eMask Points.");
									}
									
									if(item == 3) {
										
										ItemStack seal = new ItemStack(Material.BARRIER, 1);
										ItemMeta sealmeta = seal.getItemMeta();
										sealmeta.setDisplayName("§6Forged Seal");
										sealmeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
										sealmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
										sealmeta.setLore(Arrays.asList("§dThis item is used to §eseal something§d."));
										seal.setItemMeta(sealmeta);
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauoc");
										p.sendMessage("  §6»     §eForged Seal     §6«");
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauoc");
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.getInventory().addItem(seal);
									}
									
									if(item == 4) {

										ItemStack prot = new ItemStack(Material.IRON_CHESTPLATE, 1);
										ItemMeta protmeta = prot.getItemMeta();
										protmeta.setDisplayName("§aProtected Chestplate");
										protmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
										protmeta.addEnchant(Enchantment.DURABILITY, 15, true);
										protmeta.addEnchant(Enchantment.THORNS, 1, true);
										protmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
										protmeta.setLore(Arrays.asList("§dA Chestplate found in the deepest of §cThe Nether§d.", "§aProtection+ §dto live!"));
										prot.setItemMeta(protmeta);
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauocopllakmxj");
										p.sendMessage("  §6»     §eProtected Chestplate     §6«");
										p.sendMessage("§1§kkjdsbzcadcuoadscgvauocopllakmxj");
										for(int i = 0;i<4;i++) {
											p.sendMessage(" ");
										}
										p.getInventory().addItem(prot);
									}
								}else {
									p.sendMessage(main.prefix + "§cYou need at least §e50 §cMask Points to open a Treasure Chest!");
								}
							}else {
								p.sendMessage(main.prefix + "§cYou aren't wearing the " + treasureHunterMask.getName() + "§c.");
							}
						}else {
							p.sendMessage(main.prefix + "§cYou need to wear the " + treasureHunterMask.getName() + "§c to open this Chest.");
						}
				}
			}
			// Runs for every right-click, sneaking or not, including the chest clicks handled
			// above. With an empty hand getItem() returns null, so the first check throws into the
			// catch and the remaining checks are skipped.
			if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// Matching type, damage value and colored name (ignoring case) singles out the
				// Thrux Liquid handed out above. Cancelling stops its use, and updateInventory
				// brings the client's view of the item back in step.
				if(e.getItem().getType() == Material.POTION && e.getItem().getDurability() == 16451 && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eThrux Liquid")) {
					e.setCancelled(true);
					p.sendMessage(main.prefix + "§4You need this Item!");
					p.updateInventory();
				}
				// Same guard for the Underworld Ore reward, matched by type and name only.
				if(e.getItem().getType() == Material.QUARTZ_ORE && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Underworld Ore")) {
					e.setCancelled(true);
					p.sendMessage(main.prefix + "§4You need this Block!");
					p.updateInventory();
				}
				// Same guard for the Forged Seal from the ender chest.
				if(e.getItem().getType() == Material.BARRIER && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Forged Seal")) {
					e.setCancelled(true);
					p.sendMessage(main.prefix + "§4You need this Item!");
					p.updateInventory();
				}
			}
		} catch (Exception ex) {
			
		}
	}
	
	// True when the last chest roll matched none of the reward numbers
	public boolean isNotNumber(Player p) {
		// Sets are checked in the same order as in onInteract, and any value in one of them
		// returns false. For a roll of 7 the first test matches and no consolation is paid.
		if(lastItem == 1 | lastItem == 7 | lastItem == 10 | lastItem == 19 | lastItem == 34 | lastItem == 82 | lastItem == 88 | lastItem == 90 | lastItem == 99) 
			return false;
		if(lastItem == 6 | lastItem == 9 | lastItem == 17 | lastItem == 18 | lastItem == 21 | lastItem == 23 | lastItem == 54 | lastItem == 65 | lastItem == 84) 
			return false;
		if(lastItem == 5 | lastItem == 8 | lastItem == 16 | lastItem == 22 | lastItem == 24 | lastItem == 33 | lastItem == 35 | lastItem == 52 | lastItem == 96) 
			return false;
		if(lastItem == 3 | lastItem == 4 | lastItem == 20 | lastItem == 25 | lastItem == 36 | lastItem == 37 | lastItem == 39 | lastItem == 45 | lastItem == 53) 
			return false;
		return true;
	}

}
