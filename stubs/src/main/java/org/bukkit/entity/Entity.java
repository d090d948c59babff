package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** Stand-in for a Bukkit entity: a place, a custom name and a velocity. Not the real thing. */
public class Entity {

	private final UUID id;
	protected Location location;
	private String customName;
	protected Vector velocity = new Vector(0, 0, 0);

	public Entity() {
		this(UUID.randomUUID(), null);
	}

	public Entity(UUID id, Location location) {
		this.id = id;
		this.location = location;
	}

	public UUID getUniqueId() { return id; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public String getCustomName() { return customName; }
	public Vector getVelocity() { return velocity; }

	/** How the console names this entity in what it prints. */
	public String getName() {
		return getClass().getSimpleName();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		Bukkit.getServer().print("velocity of " + getName() + " set to " + velocity);
	}

	public boolean teleport(Location destination) {
		location = destination.clone();
		Bukkit.getServer().print(getName() + " teleported to " + destination);
		return true;
	}

	/** The online players and spawned entities in this world within x, y and z blocks each way. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : Bukkit.getServer().entities()) {
			Location at = other.location;
			if (other != this && at.getWorld() == getWorld() && Math.abs(at.getX() - location.getX()) <= x
					&& Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}
}
