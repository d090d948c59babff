/*
 * Counts player kills per creed: when a player dies to a player killer, each creed file whose
 * Players keys include the killer's UUID has its Kills value raised by one and is saved back.
 */
package me.isaac.creeds.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Kill implements Listener {

    @EventHandler
    public void onKill(PlayerDeathEvent e){
        // Deaths with no player killer, such as those from mobs or falls, return here because
        // getKiller gives null.
        if(!(e.getEntity().getKiller() instanceof Player))
            return;
        Player player = e.getEntity().getKiller();
        File folder = new File("plugins/Creeds/Creeds/");
        File[] listOfFiles = folder.listFiles();

        for(File file: listOfFiles) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            ArrayList<String> members = new ArrayList<>();
            for(String players : config.getConfigurationSection("Players").getKeys(false)) {
                members.add(players);
            }
            if(members.contains(player.getUniqueId().toString())) {
                // getInt returns 0 when Kills is absent, so the first kill writes 1.
                config.set("Kills", config.getInt("Kills")+1);
                try {
                    config.save(file);
                } catch (IOException ex) {
                    // A failed save is only logged, and the raised count is lost with this config.
                    ex.printStackTrace();
                }
            }
        }
    }
}
