/*
 * Command executor that swaps in a fresh Main.Config read from Main.config, then confirms in
 * green; the Version check runs on the reloaded values, so it sees the file as it now is.
 */
package me.isaac.creeds.commands;

import me.isaac.creeds.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reloads Config.yml; as at enable, a Version other than "1.0" has createConfig rewrite it.
 */
public class UpdateCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Main.Config = YamlConfiguration.loadConfiguration(Main.config);
		// Comparing from the literal gives false, not an exception, when Version is missing, so a
		// config without Version is rewritten too.
		if(!"1.0".equals(Main.Config.getString("Version"))){
			Main.getInstance().createConfig();
		}
		sender.sendMessage(ChatColor.GREEN + "Config updated!");
		return true;
	}
}
