/*
 * Cancels damage between two members of the same creed, where each creed is a YAML file in
 * plugins/Creeds/Creeds/ whose Players section keys are member UUID strings. Every file is loaded
 * and checked on each damage event, and a player attacker is also warned and pushed back.
 */
package me.isaac.creeds.events;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class AttackTeammate implements Listener {

    @EventHandler
    public void onAttackTeammate(EntityDamageByEntityEvent e) {
        // Only players are protected, so damage to any other entity passes through untouched.
        if (!(e.getEntity() instanceof Player))
            return;
        Player otherp = (Player) e.getEntity();
        // A player damager is matched by its UUID, another (an arrow that ShootArrow named) by its
        // custom name, against those UUID keys.
        String id = e.getDamager() instanceof Player ? e.getDamager().getUniqueId().toString() : e.getDamager().getCustomName();
        File folder = new File("plugins/Creeds/Creeds/");
        File[] listOfFiles = folder.listFiles();

        for (File file : listOfFiles) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            ArrayList<String> members = new ArrayList<>();
            for (String players : config.getConfigurationSection("Players").getKeys(false)) {
                members.add(players);
            }
            // The damager id and the victim UUID must both be keys in the same file; members of
            // two different creeds can still hurt each other.
            if (members.contains(id) && members.contains(otherp.getUniqueId().toString())) {
                e.setCancelled(true);
                if (e.getDamager() instanceof Player) {
                    Player player = (Player) e.getDamager();
                    player.sendMessage(ChatColor.RED + "You cannot attack teammates!");
                    // The velocity is the negated horizontal look direction scaled by 0.3, plus
                    // 0.2 upward: looking along +X (1,0,0) gives (-0.3, 0.2, 0), a hop back away
                    // from the target.
                    player.setVelocity(new Vector(player.getLocation().getDirection().getX() * -0.3, 0.2, player.getLocation().getDirection().getZ() * -0.3));
                }
            }
        }
    }
}
