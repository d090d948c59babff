package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/** Stand-in for Bukkit's ItemMeta: display name, lore and enchantments. Not the real thing. */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<>();

	public String getDisplayName() { return displayName; }
	public boolean hasDisplayName() { return displayName != null; }
	public boolean hasLore() { return lore != null; }

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** A new list each call, or null without lore. */
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * Ignores the last argument and takes any level, unlike Bukkit, which refuses levels outside
	 * the enchantment's range unless told to ignore it.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return !Objects.equals(enchants.put(enchantment, level), level);
	}

	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && Objects.equals(displayName, ((ItemMeta) other).displayName)
				&& Objects.equals(lore, ((ItemMeta) other).lore) && enchants.equals(((ItemMeta) other).enchants);
	}

	public int hashCode() {
		return Objects.hash(displayName, lore, enchants);
	}

	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = new HashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
