// Stand-in for the Bukkit 1.8 API (org.bukkit.OfflinePlayer): a player known by name, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
   UUID getUniqueId();
}
