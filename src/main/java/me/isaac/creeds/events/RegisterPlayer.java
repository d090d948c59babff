package me.isaac.creeds.events;

import me.isaac.creeds.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps Main.registeredPlayers, from which ClickContractor draws targets, to the UUIDs of the players online.
 */
public class RegisterPlayer implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(!Main.registeredPlayers.contains(e.getPlayer().getUniqueId())) {
			Main.registeredPlayers.add(e.getPlayer().getUniqueId());
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Main.registeredPlayers.remove(e.getPlayer().getUniqueId());
	}
}
