package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Bukkit world: a name and the block ids set by position. Not the real thing. */
public class World {

	private final String name;
	private final Map<String, Integer> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setBlockId(int x, int y, int z, int id) {
		blocks.put(x + " " + y + " " + z, id);
	}

	public int getBlockId(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, 0);
	}
}
