package org.bukkit.event.block;

/** Stand-in for Bukkit's interact actions: the ones the plug-in checks. Not the real thing. */
public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
