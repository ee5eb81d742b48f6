/*
 * A listener that registers itself with the plugin manager as soon as it is constructed; its
 * pickup handler has an empty body.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DropAndPickup implements Listener{

	private main plugin;
	
	public DropAndPickup(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPickup() {
		
		
	}
	
}
