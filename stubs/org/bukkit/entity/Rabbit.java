// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Rabbit).
package org.bukkit.entity;

public interface Rabbit extends LivingEntity {
}
