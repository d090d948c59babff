package org.bukkit.entity;

/** Stand-in for a Bukkit projectile: an entity with the player who launched it. Not the real thing. */
public class Projectile extends Entity {

	private Player shooter;

	public Player getShooter() {
		return shooter;
	}

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}
}
