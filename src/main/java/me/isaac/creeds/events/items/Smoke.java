/*
 * Makes an item whose display name is exactly gray "Smoke" into a vanish tool. One use consumes
 * one item, plays a cloud burst, and hides the user from every online player. Showing the user
 * again is scheduled 100 ticks (5 seconds) later. Ten further smoke bursts run at 10-tick
 * intervals.
 */
package me.isaac.creeds.events.items;

import me.isaac.creeds.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Smoke implements Listener{
	
	public Main plugin;
	
	public Smoke(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onUseSmoke(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// The location is captured once, so later bursts stay at the spot of use even if the
		// player moves.
		Location loc = player.getLocation();
		if(e.getItem() == null) {
			return;
		}
        ItemStack item = e.getItem();
		// The match is by display name only, so the item's type and damage are not checked.
		if((ChatColor.GRAY + "Smoke").equals(item.getItemMeta().getDisplayName())) {
			item.setAmount(item.getAmount() - 1);
			Main.playEffect(player, loc, Effect.CLOUD, 1000, 0, 0, 2, 2, 2, 0, 1000);
			// Hiding is applied per viewer, and the task below reverses it for whoever is online
			// when it runs.
			for(Player online : Bukkit.getOnlinePlayers()) {
				online.hidePlayer(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {	
		        public void run() {
		        	for(Player online : Bukkit.getOnlinePlayers()) {
		        		online.showPlayer(player);
		        	}
		        	return;
		        	}
		        }, 100L);
			
			// The bound i <= 9 gives ten bursts, at ticks 0, 10, and so on up to 90.
			for(int i = 0; i <= 9; i++) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
			        	Main.playEffect(player, loc, org.bukkit.Effect.CLOUD, 350, 0, 0, 2, 2, 2, 0, 1000);
			        	Main.playEffect(player, loc, org.bukkit.Effect.LARGE_SMOKE, 350, 0, 0, 2, 2, 2, 0, 1000);
			        	return;
				}
			}, i*10);
		}
	}
	}

}
