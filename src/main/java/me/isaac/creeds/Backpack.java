/*
 * Builds a chest item named "Small Satchel" whose lore is one flavour line followed by one grey "-
 * NULL" placeholder line per slot, and keeps the slot count and that lore list. itemToBackpack
 * works the other way, reading an item's display name and lore to produce a new Backpack. give
 * puts a nine-placeholder satchel into a player's inventory.
 */
package me.isaac.creeds;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Backpack {

    /**
     * Slot count, set by the constructor and overwritten by itemToBackpack.
     */
    public int size;
    public Inventory inv;
    public List<String> lore;

    public Backpack(int size) {

        ArrayList<String> loreA = new ArrayList<>();
        ItemStack smallBackpack = new ItemStack(Material.CHEST);
        ItemMeta smallBackpackm = smallBackpack.getItemMeta();
        smallBackpackm.setDisplayName(ChatColor.GRAY + "Small Satchel");
        loreA.add(ChatColor.translateAlternateColorCodes('&', "&7Not the biggest, but convenient"));
        // One placeholder per slot, so the lore ends up with size + 1 lines (size 9 gives 10); a
        // size of 0 or less leaves only the flavour line.
        for(int i = 0; i < size; i++) {
            loreA.add(ChatColor.GRAY + "- NULL");
        }
        smallBackpackm.setLore(loreA);
        smallBackpack.setItemMeta(smallBackpackm);

        this.size = size;
        // Only the lore is read back from the meta; the built chest item itself is not stored.
        this.lore = smallBackpackm.getLore();
    }

    public int size() {
        return this.size;
    }
    public List<String> lore() { return this.lore; }

    public void addLore(String line) { this.lore.add(line);  }

    public void setLore(List<String> lines) { this.lore = lines;  }

    public void open(Player player) {



    }

    /**
     * Chooses the size from the name: "Small" gives 9 and "Large" gives 27, with "Large" winning
     * if both appear because it is checked second. If neither appears, this object's current size
     * is kept.
     */
    public Backpack itemToBackpack(ItemStack item) {

        if(item.getItemMeta().getDisplayName().contains("Small")) {
            size = 9;
        }
        if(item.getItemMeta().getDisplayName().contains("Large")) {
            size = 27;
        }

        lore = item.getItemMeta().getLore();

        // The constructor's generated placeholders are replaced by the item's own lore.
        Backpack pack = new Backpack(size);
        pack.setLore(lore);
        return pack;
    }

    /**
     * Always builds nine placeholders, whatever this object's size is.
     */
    public void give(Player player) {
        ArrayList<String> loreA = new ArrayList<>();
        ItemStack smallBackpack = new ItemStack(Material.CHEST);
        ItemMeta smallBackpackm = smallBackpack.getItemMeta();
        smallBackpackm.setDisplayName(ChatColor.GRAY + "Small Satchel");
        loreA.add(ChatColor.translateAlternateColorCodes('&', "&7Not the biggest, but convenient"));
        for(int i = 0; i < 9; i++) {
            loreA.add(ChatColor.GRAY + "- NULL");
        }
        smallBackpackm.setLore(loreA);
        smallBackpack.setItemMeta(smallBackpackm);

        player.getInventory().addItem(smallBackpack);
    }

}
