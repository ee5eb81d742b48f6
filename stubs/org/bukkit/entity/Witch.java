// Stand-in for the Bukkit 1.8 API (org.bukkit.entity.Witch).
package org.bukkit.entity;

public interface Witch extends LivingEntity {
}
