package org.bukkit.entity;

/** Stand-in for a thrown egg. Not the real thing. */
public class Egg extends Projectile {
}
