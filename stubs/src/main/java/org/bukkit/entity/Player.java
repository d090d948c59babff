package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Stand-in for a Bukkit player: what the plug-in sends, shows or does to the player is printed at the
 * console as one line. The id is derived from the name as an offline-mode server does. Not the real thing.
 */
public class Player extends Entity implements OfflinePlayer, org.bukkit.command.CommandSender {

	private final String name;
	private final Inventory inventory = new Inventory("Inventory", 36);
	private Inventory view;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public int heldSlot;
	public Player killer;

	public Player(String name, Location location) {
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), location);
		this.name = name;
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
	public Inventory getInventory() { return inventory; }
	public Inventory getOpenInventory() { return view; }
	public Player getKiller() { return killer; }

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	/** The live stack in the held hotbar slot, or air. */
	public ItemStack getItemInHand() {
		ItemStack held = inventory.getItem(heldSlot);
		return held != null ? held : new ItemStack(Material.AIR);
	}

	public void openInventory(Inventory inventory) {
		view = inventory;
		StringBuilder line = new StringBuilder(name + " opened " + inventory.getName() + ":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				line.append(" [").append(slot).append("] ").append(inventory.getItem(slot));
			}
		}
		Bukkit.getServer().print(line.toString());
	}

	public void closeInventory() {
		if (view != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view, this));
			Bukkit.getServer().print(name + " closed " + view.getName());
			view = null;
		}
	}

	public void hidePlayer(Player player) {
		Bukkit.getServer().print(player.getName() + " hidden from " + name);
	}

	public void showPlayer(Player player) {
		Bukkit.getServer().print(player.getName() + " shown to " + name);
	}

	/** Launches from this player's place with the given velocity; it hits at the next tick. */
	public <T extends Projectile> T launchProjectile(Class<T> type, Vector velocity) {
		try {
			T projectile = type.getDeclaredConstructor().newInstance();
			projectile.location = getLocation();
			projectile.velocity = velocity;
			projectile.setShooter(this);
			Bukkit.getServer().launch(projectile);
			return projectile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	/** Stand-in for Spigot's extra player calls. */
	public class Spigot {

		/** Prints the component's plain text, then the command of each click in it. */
		public void sendMessage(BaseComponent component) {
			StringBuilder line = new StringBuilder(component.toPlainText());
			appendClicks(component, line);
			Bukkit.getServer().print("[" + name + "] " + line);
		}

		private void appendClicks(BaseComponent component, StringBuilder line) {
			if (component.getClickEvent() != null) {
				line.append(" (").append(component.getClickEvent().getValue()).append(")");
			}
			if (component.getExtra() != null) {
				component.getExtra().forEach(extra -> appendClicks(extra, line));
			}
		}

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ,
				float speed, int particleCount, int radius) {
			Bukkit.getServer().print(name + " sees " + effect + " x" + particleCount + " at " + location);
		}
	}
}
