// Stand-in for the Bukkit 1.8 API (org.bukkit.Sound): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
   LEVEL_UP
}
