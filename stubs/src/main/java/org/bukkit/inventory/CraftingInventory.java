package org.bukkit.inventory;

/** Stand-in for the crafting grid's inventory: its result slot. Not the real thing. */
public class CraftingInventory {

	private ItemStack result;

	public CraftingInventory(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() { return result; }

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
