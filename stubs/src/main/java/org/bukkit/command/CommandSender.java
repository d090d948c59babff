package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender. Not the real thing. */
public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
