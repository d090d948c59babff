/*
 * Routes chat for creed members by scanning every creed file's Players keys for the speaker's
 * UUID. A player held in CreateCreed.inChat has the message cancelled and resent only to online
 * members of each creed listing them, under a Creed tag. Anyone else found in a creed has the
 * public message cancelled and rebroadcast to all online players, prefixed with that creed's Name.
 * Players in no creed chat normally.
 */
package me.isaac.creeds.events;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.isaac.creeds.commands.CreateCreed;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        if (CreateCreed.inChat.contains(player)) {
            // The message is cancelled before any file is checked, so if no creed lists the player
            // it reaches no one.
            e.setCancelled(true);
            File folder = new File("plugins/Creeds/Creeds/");
            File[] listOfFiles = folder.listFiles();
            for (File file : listOfFiles) {
                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                ArrayList<String> members = new ArrayList<>();
                for (String players : config.getConfigurationSection("Players").getKeys(false)) {
                    members.add(players);
                }
                if (members.contains(player.getUniqueId().toString())) {
                    for(String players : members) {
                        // UUID.fromString throws on a key that is not a valid UUID, so every
                        // Players key has to be one.
                        UUID id = UUID.fromString(players);
                        // offline members have no Player instance
                        Player member = Bukkit.getPlayer(id);
                        if (member != null)
                            member.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "Creed" + ChatColor.GRAY + "] " + player.getName() + ChatColor.WHITE + ": " + e.getMessage());
                    }
                }
            }
        } else {
            File folder = new File("plugins/Creeds/Creeds/");
            File[] listOfFiles = folder.listFiles();
            for (File file : listOfFiles) {
                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                ArrayList<String> members = new ArrayList<>();
                for (String players : config.getConfigurationSection("Players").getKeys(false)) {
                    members.add(players);
                }
                if (members.contains(player.getUniqueId().toString())) {
                    // The Name may hold & colour codes, which are translated below together with
                    // the message text, so & codes typed in the message also become colours.
                    String creedName = config.getString("Name");
                    // The cancel and broadcast happen for each matching file, so a player listed
                    // in two creed files has the message broadcast twice.
                    e.setCancelled(true);
                    for (Player players : Bukkit.getOnlinePlayers()) {
                        players.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b" + creedName + "&7]&r " + player.getDisplayName() + ": " + e.getMessage()));
                    }
                }
            }
        }
    }
}
