package com.sk89q.worldedit;

/** Stand-in for WorldEdit 6's MaxChangedBlocksException. Not the real thing. */
public class MaxChangedBlocksException extends Exception {

	public MaxChangedBlocksException(int max) {
		super("more than " + max + " blocks changed");
	}
}
