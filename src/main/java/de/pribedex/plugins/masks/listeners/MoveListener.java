/*
 * Registers itself with the plugin manager on construction but declares no handlers, so it reacts
 * to nothing.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;

import org.bukkit.event.Listener;

public class MoveListener implements Listener{
	
	private main plugin;
	
	public MoveListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
}
