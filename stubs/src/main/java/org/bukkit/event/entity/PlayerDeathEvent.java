package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerDeathEvent. Not the real thing. */
public class PlayerDeathEvent extends Event {

	private final Player entity;

	public PlayerDeathEvent(Player entity) {
		this.entity = entity;
	}

	public Player getEntity() { return entity; }
}
