package com.sk89q.worldedit;

import org.bukkit.World;

/** Stand-in for WorldEdit 6's EditSession: sets blocks in one world, at most a given number. Not the real thing. */
public class EditSession {

	private final World world;
	private final int maxBlocks;
	private int changed;

	public EditSession(World world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	public void setBlock(int x, int y, int z, int id) throws MaxChangedBlocksException {
		if (++changed > maxBlocks) {
			throw new MaxChangedBlocksException(maxBlocks);
		}
		world.setBlockId(x, y, z, id);
	}
}
