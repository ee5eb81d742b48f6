/*
 * Opens a sealed ice sculpture. On a right-click in air or on a block with a firework charge named
 * "Sealed Ice Sculpture", the handler checks whether the inventory holds a matching "Sculpture
 * Key". If it does, one key and one sculpture are removed and an item from Sealed.drawRandom is
 * added. Messages "1" to "3" show which checks passed.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.materials.ItemUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sealed.api.Sealed;

public class OpenSealed implements Listener{
	
private main plugin;
	
	public OpenSealed(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onOpen(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			// A new key is built on every event for comparison only. containsAtLeast matches by
			// similarity, so type, name and the extra flag must all agree.
			ItemStack key = ItemUtils.make(Material.PRISMARINE_SHARD, 1, "§cSculpture Key", true);
			// The non-short-circuit | evaluates both sides, and the result is the same as with ||.
			if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// getItem is null when the hand is empty; the resulting exception is swallowed by
				// the catch below.
				if(e.getItem().getType() == Material.FIREWORK_CHARGE) {
					p.sendMessage("1");
					if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSealed Ice Sculpture")) {
						p.sendMessage("2");
						if(p.getInventory().containsAtLeast(key, 1)) {
							p.sendMessage("3");
							// removeItem takes one similar stack unit of each, which need not be
							// the one in hand.
							p.getInventory().removeItem(ItemUtils.make(Material.PRISMARINE_SHARD, 1, "§cSculpture Key", true));
							p.getInventory().removeItem(ItemUtils.make(Material.FIREWORK_CHARGE, 1, "§cSealed Ice Sculpture"));
							p.getInventory().addItem(Sealed.drawRandom());
							p.updateInventory();
						}
					}
				}
			}
		}catch(Exception ex) {
			
		}
	}

}
