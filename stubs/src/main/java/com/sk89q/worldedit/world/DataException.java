package com.sk89q.worldedit.world;

/** Stand-in for WorldEdit 6's DataException: a schematic whose data is not usable. Not the real thing. */
public class DataException extends Exception {

	public DataException(String message) {
		super(message);
	}
}
