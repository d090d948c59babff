package org.bukkit.event;

/** Stand-in for Bukkit's Listener. Not the real thing. */
public interface Listener {
}
