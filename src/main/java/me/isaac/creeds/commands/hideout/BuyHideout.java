/*
 * Lets a player reach or buy a hideout in the "Hideouts" world. It first scans the creed files in
 * plugins/Creeds/Creeds and teleports the player if any owner's file lists them under Players.
 * Otherwise a player with their own creed file and a balance of at least 10000 gets the hideout
 * schematic pasted 30 blocks further along x for each existing hideout, is charged, and is
 * recorded. The hideouts list and the hideoutSpawn map are shared statics that must grow together,
 * since the list's size sets the next paste offset and the map supplies teleport points.
 */
package me.isaac.creeds.commands.hideout;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.schematic.MCEditSchematicFormat;
import com.sk89q.worldedit.world.DataException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.isaac.creeds.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BuyHideout implements CommandExecutor {

    /**
     * Owners who have bought a hideout; its size is the index of the next 30-block slot.
     */
    public static ArrayList<UUID> hideouts = new ArrayList<UUID>();
    /**
     * Paste origin per owner, keyed by the UUID string that also names the owner's .yml file.
     */
    public static HashMap<String, Location> hideoutSpawn = new HashMap<String, Location>();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;
        String id = player.getUniqueId().toString();
        File folder = new File("plugins/Creeds/Creeds/");
        File[] listOfFiles = folder.listFiles();
        for(File hideoutFile : listOfFiles) {
            YamlConfiguration hideoutConfig = YamlConfiguration.loadConfiguration(hideoutFile);
            // The file name without ".yml" is parsed as a UUID, and only files of owners who
            // already have a hideout are checked for members.
            if(hideouts.contains(UUID.fromString(hideoutFile.getName().replace(".yml", "")))) {
                for(String ids : hideoutConfig.getConfigurationSection("Players").getKeys(false)) {
                    if(ids.contains(id)) {
                        // The spawn is found by the file owner's id, so a member is sent to the
                        // owner's hideout.
                        Location hSpawn = hideoutSpawn.get(hideoutFile.getName().replace(".yml", ""));
                        Location destination = hSpawn.clone();
                        // Turns the view 90 degrees and steps 23 blocks toward -x and 1 up from
                        // the origin; an origin of (60, 100, 0) gives (37, 101, 0).
                        destination.setYaw(destination.getYaw() - 90);
                        destination.add(-23, 1, 0);
                        player.teleport(destination);
                        player.sendMessage(ChatColor.GREEN + "Teleporting you to your hideout");
                        return true;
                    }
                }
            }
        }


        // Same folder as the scan above; owning a creed means having a file named after one's own
        // UUID.
        File file = new File("plugins//Creeds//Creeds//" + player.getUniqueId() + ".yml");
        if(!file.exists()) {
            player.sendMessage(ChatColor.RED + "You do not own a creed!");
            return true;
        }
        double balance = Main.getBalance(player);
        // A balance under 10000 ends the command without a message.
        if(balance < 10000) {
            return true;
        }
        // Read before the new owner is added, so the first hideout lands at x = 0, the second at x
        // = 30.
        int size = hideouts.size();

        // The world is created on the first purchase if it does not exist yet.
        if(Bukkit.getWorld("Hideouts") == null) {
            Bukkit.createWorld(new WorldCreator("Hideouts"));
        }
        World world = Bukkit.getWorld("Hideouts");
        Location starter = new Location(world, 0, 100, 0);
        double x = starter.getX() + (size * 30);
        double y = starter.getY();
        double z = starter.getZ();
        // The paste happens before the withdrawal, so a failed paste charges nothing and records
        // nothing.
        if(!loadSchematic(player, x, y, z)) {
            return true;
        }
        Main.balanceWithdraw(player, 10000);
        hideouts.add(player.getUniqueId());
        // starter.add changes starter in place, so the stored origin has the same x that was
        // pasted, e.g. (60, 100, 0) for the third hideout.
        hideoutSpawn.put(id, starter.add(size * 30, 0, 0));

        return true;
    }

    /**
     * Pastes hideout.schematic at the given point through a WorldEdit edit session capped at
     * 9999999 block changes; the false argument means air blocks are pasted too. It returns true
     * on success and false after printing the stack trace of a load or paste error.
     */
    public  boolean loadSchematic(Player player, double x, double y, double z) {
        WorldEditPlugin worldEditPlugin = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
        File schematic = new File("plugins//WorldEdit//schematics//hideout.schematic");
        EditSession session = worldEditPlugin.getWorldEdit().getEditSessionFactory().getEditSession(new BukkitWorld(Bukkit.getWorld("Hideouts")), 9999999);
        try {
            CuboidClipboard clipboard = MCEditSchematicFormat.getFormat(schematic).load(schematic);
            clipboard.paste(session, new Vector(x, y, z), false);
            return true;
        } catch (MaxChangedBlocksException | DataException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
