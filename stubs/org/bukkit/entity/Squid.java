// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Squid).
package org.bukkit.entity;

public interface Squid extends LivingEntity {
}
