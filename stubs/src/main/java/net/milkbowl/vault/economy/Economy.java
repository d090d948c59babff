package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** Stand-in for Vault's Economy: balances kept in memory by player name, starting at 0. Not the real thing. */
public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public double getBalance(OfflinePlayer player) {
		return getBalance(player.getName());
	}

	/** Refused, leaving the balance as it is, when the balance is short of the amount. */
	public void withdrawPlayer(OfflinePlayer player, double amount) {
		if (getBalance(player) >= amount) {
			balances.put(player.getName(), getBalance(player) - amount);
		}
	}

	public void depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
	}
}
