/*
 * Empties the shared contracted-players collection for any sender, console included, and confirms
 * in green.
 */
package me.isaac.creeds.commands.assassincontracts;

import me.isaac.creeds.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reset implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        Main.contractedPlayers.clear();
        sender.sendMessage(ChatColor.GREEN + "Contracted Players reset!");

        return true;
    }
}
