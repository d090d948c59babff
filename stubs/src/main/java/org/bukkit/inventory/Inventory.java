package org.bukkit.inventory;

/** Stand-in for a Bukkit inventory: a title and slots that hold stacks. Not the real thing. */
public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() { return name; }
	public int getSize() { return items.length; }

	/** The live stack in the slot, or null. */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Stores a copy. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	/** Adds each to a stack of the same kind with room for it, or stores a copy in the first empty slot; else it is dropped. */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			ItemStack same = null;
			for (ItemStack held : items) {
				if (same == null && item.isSimilar(held) && held.getAmount() + item.getAmount() <= 64) {
					same = held;
				}
			}
			if (same != null) {
				same.setAmount(same.getAmount() + item.getAmount());
			} else if (firstEmpty() >= 0) {
				setItem(firstEmpty(), item);
			}
		}
	}
}
