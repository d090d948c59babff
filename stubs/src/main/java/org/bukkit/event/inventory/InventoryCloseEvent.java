package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's InventoryCloseEvent. Not the real thing. */
public class InventoryCloseEvent extends Event {

	private final Inventory inventory;
	private final Player player;

	/**
	 * Takes these two directly; Bukkit's takes a view.
	 */
	public InventoryCloseEvent(Inventory inventory, Player player) {
		this.inventory = inventory;
		this.player = player;
	}

	public Inventory getInventory() { return inventory; }
	public Player getPlayer() { return player; }
}
