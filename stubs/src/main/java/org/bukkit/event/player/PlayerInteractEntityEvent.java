package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerInteractEntityEvent. Not the real thing. */
public class PlayerInteractEntityEvent extends PlayerEvent {

	/**
	 * Unlike Bukkit's, this records no hand used.
	 */
	private final Entity rightClicked;

	public PlayerInteractEntityEvent(Player player, Entity rightClicked) {
		super(player);
		this.rightClicked = rightClicked;
	}

	public Entity getRightClicked() { return rightClicked; }
}
