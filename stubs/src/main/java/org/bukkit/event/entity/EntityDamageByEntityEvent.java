package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityDamageByEntityEvent. Not the real thing. */
public class EntityDamageByEntityEvent extends Event {

	/**
	 * Carries no damage amount or cause, unlike Bukkit's event.
	 */
	private final Entity damager, entity;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() { return damager; }
	public Entity getEntity() { return entity; }
}
