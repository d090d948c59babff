package org.bukkit.enchantments;

/** Stand-in for Bukkit's enchantments: the one the plug-in uses. Not the real thing. */
public enum Enchantment {
	DURABILITY
}
