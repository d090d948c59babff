package org.bukkit;

import org.bukkit.util.Vector;

/** Stand-in for Bukkit's Location: a world, a position, yaw and pitch. Not the real thing. */
public class Location {

	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/** The unit vector faced: yaw 0 faces +z, yaw -90 faces +x, pitch 90 faces down. */
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public double distance(Location other) {
		return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
	}

	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
