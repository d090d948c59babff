package org.bukkit.entity;

/** Stand-in for a shot arrow. Not the real thing. */
public class Arrow extends Projectile {
}
