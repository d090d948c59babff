package org.bukkit;

import java.util.UUID;

/** Stand-in for Bukkit's OfflinePlayer. Not the real thing. */
public interface OfflinePlayer {

	boolean isOnline();

	String getName();

	UUID getUniqueId();
}
