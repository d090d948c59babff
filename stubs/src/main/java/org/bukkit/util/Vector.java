package org.bukkit.util;

/** Stand-in for Bukkit's Vector. Not the real thing. */
public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Vector subtract(Vector other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	/**
	 * Rounds to two places, unlike Bukkit's plain x,y,z text.
	 */
	public String toString() {
		return String.format("(%.2f, %.2f, %.2f)", x + 0.0, y + 0.0, z + 0.0);
	}
}
