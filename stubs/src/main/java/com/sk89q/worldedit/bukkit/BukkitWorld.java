package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

/** Stand-in for WorldEdit 6's BukkitWorld: wraps a Bukkit world. Not the real thing. */
public class BukkitWorld {

	private final World world;

	public BukkitWorld(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
