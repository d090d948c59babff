package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's InventoryClickEvent: the top inventory of the view, who clicked and the clicked stack. Not the real thing. */
public class InventoryClickEvent extends Event {

	private final Inventory inventory;
	private final Player whoClicked;
	private final ItemStack currentItem;

	public InventoryClickEvent(Inventory inventory, Player whoClicked, ItemStack currentItem) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public Inventory getInventory() { return inventory; }
	public Player getWhoClicked() { return whoClicked; }
	public ItemStack getCurrentItem() { return currentItem; }
}
