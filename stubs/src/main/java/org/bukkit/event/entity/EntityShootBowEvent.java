package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityShootBowEvent. Not the real thing. */
public class EntityShootBowEvent extends Event {

	/**
	 * Carries no bow item or force, unlike Bukkit's event.
	 */
	private final Entity entity, projectile;

	public EntityShootBowEvent(Entity entity, Entity projectile) {
		this.entity = entity;
		this.projectile = projectile;
	}

	public Entity getEntity() { return entity; }
	public Entity getProjectile() { return projectile; }
}
