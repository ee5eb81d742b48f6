/*
 * Applies the black mask's combat effect when a player damages an entity. If the victim is a
 * player whose helmet name matches BlackMask's name, their blindness is removed first. Then, if
 * the attacker wears that mask, the victim gets blindness and heavy slowness. Because of this
 * order, a masked victim hit by a masked attacker still ends up blinded. The listener registers
 * itself in its constructor.
 */
package de.pribedex.plugins.masks.listeners;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.masks.BlackMask;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityDamage implements Listener{

	private main plugin;

	public EntityDamage(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Used only for its name, which is compared case-insensitively with helmet display names.
	 */
	BlackMask blackm = new BlackMask();

	@EventHandler
	public void onEntotyDamage(EntityDamageByEntityEvent e) {
		try{
			if(e.getDamager() instanceof Player){
				Player p = (Player) e.getDamager();
				if(e.getEntity() instanceof Player) {
					Player target = (Player) e.getEntity();
					// An empty helmet slot or an item without a name makes this throw. The inner
					// catch swallows it so the attacker check below still runs.
					try{
					if(target.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())) {
						if(target.hasPotionEffect(PotionEffectType.BLINDNESS)) {
							target.removePotionEffect(PotionEffectType.BLINDNESS);
						}
					}
					}catch(Exception ex) {}
				}
				// A missing helmet or name here throws, and the outer catch ends the handler
				// without effect.
				if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(blackm.getName())) {
					// A damaged entity that is not living fails this cast, and the outer catch
					// absorbs it.
					LivingEntity ent = (LivingEntity) e.getEntity();
					// At 20 ticks per second, this is 5 seconds of blindness, followed by 3
					// seconds of slowness at amplifier 9, which is level 10.
					ent.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 0));
					ent.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 9));
				}
			}
		}catch(Exception ex) {}
	}
}
