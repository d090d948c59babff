package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for Bukkit's static entry point: every call goes to the running stand-in Server. Not the real thing. */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Exact names only, case ignored; Bukkit's server also matches a prefix of an online name.
	 */
	public static Player getPlayer(String name) {
		return server.online.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public static Player getPlayer(UUID id) {
		return server.online.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	/** The online player, one who was online earlier in this run, or else one without a name. */
	public static OfflinePlayer getOfflinePlayer(UUID id) {
		Player known = server.known.get(id);
		return known != null ? known : new OfflinePlayer() {
			public boolean isOnline() { return false; }
			public String getName() { return null; }
			public UUID getUniqueId() { return id; }
		};
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.online);
	}

	public static void broadcastMessage(String message) {
		getOnlinePlayers().forEach(p -> p.sendMessage(message));
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * Holder ignored and size unchecked; Bukkit keeps the holder and rejects sizes not a multiple
	 * of nine.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static World createWorld(WorldCreator creator) {
		return server.worlds.computeIfAbsent(creator.name(), name -> {
			server.print("world created: " + name);
			return new World(name);
		});
	}

	public static boolean addRecipe(ShapedRecipe recipe) {
		return server.recipes.add(recipe);
	}
}
