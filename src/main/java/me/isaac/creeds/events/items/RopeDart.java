/*
 * Turns a specific leash item into a grappling throw. Right-clicking with it fires an egg and
 * starts a per-player cooldown. The egg is tracked in eggs. When a tracked egg hits a player
 * within range of the shooter, the struck player is flung toward the shooter. The two handlers
 * share only the eggs list; cooldown is released by a scheduled task.
 */
package me.isaac.creeds.events.items;

import java.util.ArrayList;

import me.isaac.creeds.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class RopeDart implements Listener{
	
	public Main plugin;
	
	public RopeDart(Main pl) {
		plugin = pl;
	}
	
	/**
	 * Holds players who may not fire yet. Each entry is removed by the task scheduled in onUse.
	 */
	private ArrayList<Player> cooldown = new ArrayList<Player>();
	/**
	 * Only eggs in this list cause a pull, so ordinary thrown eggs are ignored.
	 */
	private ArrayList<Projectile> eggs = new ArrayList<Projectile>();
	
	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		
		ItemStack ropeDart = new ItemStack(Material.LEASH);
		ItemMeta ropeDartm = ropeDart.getItemMeta();
		ropeDartm.setDisplayName(ChatColor.AQUA + "Rope Dart");
		ArrayList<String> ropeDartLore = new ArrayList<String>();
		ropeDartLore.add(ChatColor.GRAY + "Drag your enemies towards you");
		ropeDartm.setLore(ropeDartLore);
		ropeDart.setItemMeta(ropeDartm);
		
		// The reference stack is rebuilt on each event and compared with full ItemStack equality,
		// so a leash with other name or lore does not match.
		if(e.getItem() == null || !(e.getItem().equals(ropeDart))) {
			return;
		}
		if(!(e.getAction().equals(Action.RIGHT_CLICK_AIR)) && !(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
			return;
		}
		Player player = e.getPlayer();
		if(cooldown.contains(player)) {
			return;
		}
		cooldown.add(player);
		// The direction is a unit vector, so the egg leaves at speed 1 along the player's look.
		double x = player.getLocation().getDirection().getX();
		double y = player.getLocation().getDirection().getY();
		double z = player.getLocation().getDirection().getZ();
		Egg proj = player.launchProjectile(Egg.class, new Vector(x,y,z));
		// The hit handler identifies eggs through the eggs list, not through this name.
		proj.setCustomName(player.getName() + "RopeDart");
		proj.setCustomNameVisible(false);
		eggs.add(proj);
		// 200 ticks at 20 ticks per second is a 10-second cooldown.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {	
			public void run() {
				cooldown.remove(player);
				return;
			}
		}, 200L);
	}
	
	@EventHandler
	public void onHitPlayer(ProjectileHitEvent e) {
		if(! (e.getEntity() instanceof Egg)) {
			return;
		}
		if(!eggs.contains(e.getEntity())) {
			return;
		}
		// Removal happens before the hit-entity check, so misses on blocks also leave the list.
		eggs.remove(e.getEntity());
		if(!(e.getHitEntity() instanceof Player)) {
			return;
		}
		Player player = (Player) e.getEntity().getShooter();
		Player otherP = (Player) e.getHitEntity();
		// The shooter must be inside a 20-block box around the target on each axis.
		if(otherP.getNearbyEntities(20, 20, 20).contains(e.getEntity().getShooter())) {
		Vector from = new Vector(otherP.getLocation().getX(), otherP.getLocation().getY(), otherP.getLocation().getZ());
		Vector to = new Vector(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
		// Example: target at (0,64,0) and shooter at (10,64,0) gives a velocity of (8,0,0).
		Vector launch = to.subtract(from).multiply(0.8);
		otherP.setVelocity(launch);
		}
	}

}
