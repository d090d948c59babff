package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ShapedRecipe;

/** Stand-in for Bukkit's PrepareItemCraftEvent; the recipe is null when the grid matches none. Not the real thing. */
public class PrepareItemCraftEvent extends Event {

	private final CraftingInventory inventory;
	private final ShapedRecipe recipe;

	public PrepareItemCraftEvent(CraftingInventory inventory, ShapedRecipe recipe) {
		this.inventory = inventory;
		this.recipe = recipe;
	}

	public CraftingInventory getInventory() { return inventory; }
	public ShapedRecipe getRecipe() { return recipe; }
}
