/*
 * Handles the player-only /items command, whose list, get and give subcommands search the shared
 * items registry by display name. The first argument is matched with contains and tested in the
 * order list, get, give, so an argument like "getall" runs get and one containing both "list" and
 * "give" runs list. Item names are also substring matches, so one argument can hit several stacks.
 */
package me.isaac.creeds.commands;

import java.util.ArrayList;

import me.isaac.creeds.Backpack;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MainCommand implements CommandExecutor {

    /**
     * Static registry shared by every executor instance; list, get and give all read it in
     * insertion order.
     */
    public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-players get no reply; returning true keeps Bukkit from printing the usage text.
        if(!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;

        if(args.length < 1) {
            player.sendMessage(ChatColor.GOLD + "----- Items Commands -----");
            player.sendMessage(ChatColor.YELLOW + "/items list");
            player.sendMessage(ChatColor.GOLD + "/items give <player> <item>");
            player.sendMessage(ChatColor.YELLOW + "/items get <item>");
            return true;
        }

        if(args[0].contains("list")) {
            player.sendMessage(ChatColor.GOLD + "----- Items -----");
            // Alternates colours line by line: the first item is yellow, the second gold, and so
            // on.
            int color = 1;
            for(ItemStack stack : items) {
                String itemName = stack.getItemMeta().getDisplayName();
                if(color == 1) {
                    player.sendMessage(ChatColor.YELLOW + itemName);
                    color = 2;
                } else {
                    player.sendMessage(ChatColor.GOLD + itemName);
                    color = 1;
                }
            }

            return true;

        }

        if(args[0].contains("get")) {
            if(args.length < 2) {
                player.sendMessage(ChatColor.RED + "/items get <item>");
                return true;
            }
            // Only the single word in args[1] is used as the search text.
            String item = args[1];
            for(ItemStack stack : items) {
                // The loop does not stop on an ordinary match, so every stack whose name contains
                // the text is added to the player's inventory.
                if(stack.getItemMeta().getDisplayName().contains(item)) {

                    // A satchel is built fresh through Backpack.give instead of copying the
                    // registry stack, and the method returns at once.
                    if(item.contains("Small Satchel")) {
                        Backpack smallPack = new Backpack(9);
                        smallPack.give(player);
                        player.sendMessage(ChatColor.GREEN + "You have given yourself a " + item);
                        return true;
                    }

                    player.getInventory().addItem(stack);
                    player.sendMessage(ChatColor.GREEN + "You have given yourself a " + item);
                }
            }
            return true;

        }

        if(args[0].contains("give")) {
            if(args.length < 3) {
                player.sendMessage(ChatColor.RED + "/items give <player> <item>");
                return true;
            }
            String item = args[2];
            for(ItemStack stack : items) {
                if(stack.getItemMeta().getDisplayName().contains(item)) {
                    // The target is looked up by name on each match; if no such player is found or
                    // they are offline, the stack is skipped and the sender gets no message.
                    if(Bukkit.getPlayer(args[1]) != null && Bukkit.getPlayer(args[1]).isOnline()) {
                        Bukkit.getPlayer(args[1]).getInventory().addItem(stack);
                        player.sendMessage(ChatColor.GREEN + "You have given " + args[2] + " to " + args[1]);
                        Bukkit.getPlayer(args[1]).sendMessage(ChatColor.GREEN + "You have been given a " + args[2]);
                    }
                }
            }
            return true;

        }

        return true;
    }

}
