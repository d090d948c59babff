package org.bukkit.inventory.meta;

import java.util.Objects;

/** Stand-in for Bukkit's SkullMeta: a player head's owner. Not the real thing. */
public class SkullMeta extends ItemMeta {

	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	public boolean equals(Object other) {
		return super.equals(other) && Objects.equals(owner, ((SkullMeta) other).owner);
	}

	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(owner);
	}
}
