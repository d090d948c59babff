package org.bukkit;

/** Stand-in for Bukkit's effects: the ones the plug-in plays. Not the real thing. */
public enum Effect {
	CLOUD, LARGE_SMOKE
}
