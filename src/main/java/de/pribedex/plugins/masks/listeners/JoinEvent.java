/*
 * Makes sure a joining player has a points record. When the MySQL "connect" setting is true, a
 * player that PointsManager does not find in the database is created. When the setting is false,
 * joins are ignored.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.mysql.PointsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener{

	private main plugin;
	
	public JoinEvent(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(main.mysqlcfg.getBoolean("MySQL.connect")){
			if(!PointsManager.existsInDatabase(p)){
				PointsManager.createPlayer(p);
			}
		}
	}
	
}
