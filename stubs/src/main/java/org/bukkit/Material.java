package org.bukkit;

/** Stand-in for Bukkit's 1.12 materials: the ones the plug-in and its console use. Not the real thing. */
public enum Material {
	AIR, STONE, DIAMOND, CHEST, INK_SACK, LEASH, SKULL_ITEM, STAINED_GLASS_PANE, TRIPWIRE_HOOK, IRON_INGOT, BONE, BOW, ARROW;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name)) {
				return material;
			}
		}
		return null;
	}
}
