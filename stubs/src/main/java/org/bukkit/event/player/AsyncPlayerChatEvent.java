package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's AsyncPlayerChatEvent, called here on the console's thread. Not the real thing. */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private final String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() { return message; }
}
