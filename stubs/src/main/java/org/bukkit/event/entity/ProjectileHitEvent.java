package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's ProjectileHitEvent; the hit entity is null when none was hit. Not the real thing. */
public class ProjectileHitEvent extends Event {

	private final Projectile entity;
	private final Entity hitEntity;

	public ProjectileHitEvent(Projectile entity, Entity hitEntity) {
		this.entity = entity;
		this.hitEntity = hitEntity;
	}

	public Projectile getEntity() { return entity; }
	public Entity getHitEntity() { return hitEntity; }
}
