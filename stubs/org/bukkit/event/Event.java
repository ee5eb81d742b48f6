// Stand-in for the Bukkit 1.8 API (org.bukkit.event.Event): what the server hands to the listeners.
package org.bukkit.event;

public abstract class Event {
}
