package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.EditSession;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the WorldEdit 6 plug-in, not the real thing. It stands in for WorldEdit and its edit session factory
 * too: getWorldEdit and getEditSessionFactory hand back this plug-in.
 */
public class WorldEditPlugin extends JavaPlugin {

	public WorldEditPlugin getWorldEdit() {
		return this;
	}

	public WorldEditPlugin getEditSessionFactory() {
		return this;
	}

	public EditSession getEditSession(BukkitWorld world, int maxBlocks) {
		return new EditSession(world.getWorld(), maxBlocks);
	}
}
