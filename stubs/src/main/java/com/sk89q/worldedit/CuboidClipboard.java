package com.sk89q.worldedit;

/** Stand-in for WorldEdit 6's CuboidClipboard: a box of block ids, x fastest, then z, then y. Not the real thing. */
public class CuboidClipboard {

	private final int width, height, length;
	private final byte[] blocks;

	public CuboidClipboard(int width, int height, int length, byte[] blocks) {
		this.width = width;
		this.height = height;
		this.length = length;
		this.blocks = blocks;
	}

	/** Sets every block of the box from the origin on; with noAir, air blocks are skipped. */
	public void paste(EditSession session, Vector origin, boolean noAir) throws MaxChangedBlocksException {
		for (int y = 0; y < height; y++) {
			for (int z = 0; z < length; z++) {
				for (int x = 0; x < width; x++) {
					int id = blocks[(y * length + z) * width + x] & 0xff;
					if (id != 0 || !noAir) {
						session.setBlock(origin.getBlockX() + x, origin.getBlockY() + y, origin.getBlockZ() + z, id);
					}
				}
			}
		}
	}
}
