package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Bukkit's ItemStack: type, amount, damage value and a meta that is handed out as a copy. Not the real thing. */
public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public short getDurability() { return damage; }

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	/**
	 * Always gives true and keeps the meta, unlike Bukkit, which gives false when the meta does
	 * not suit the item's type.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && getItemMeta().equals(other.getItemMeta());
	}

	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	public int hashCode() {
		// Leaves the meta out, unlike Bukkit, which hashes it too.
		return Objects.hash(type, amount, damage);
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.setItemMeta(meta);
		return copy;
	}

	/** Type:damage xamount, then the name and lore, without colours. */
	public String toString() {
		ItemMeta shown = getItemMeta();
		return type + ":" + damage + " x" + amount + (shown.hasDisplayName() ? " \"" + ChatColor.stripColor(shown.getDisplayName()) + "\"" : "")
				+ (shown.hasLore() ? " " + ChatColor.stripColor(shown.getLore().toString()) : "");
	}
}
