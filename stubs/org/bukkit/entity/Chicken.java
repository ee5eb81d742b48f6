// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Chicken).
package org.bukkit.entity;

public interface Chicken extends LivingEntity {
}
