/*
 * Defines the crafted Ancient Crate Key. A static factory builds a shaped recipe whose result is a
 * named, enchanted tripwire hook. The craft-preparation listener rebuilds that recipe on every
 * grid change and, when the grid's recipe equals it, puts that key into the result slot.
 */
package me.isaac.creeds.events;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateKey implements Listener{
	
	@EventHandler
    public void onCraft(final PrepareItemCraftEvent e) {
        ShapedRecipe ancientCrateKeyr = ancientCrateKeyRecipe();
        // The match depends on ShapedRecipe.equals against a freshly built instance, because no
        // recipe object is kept between events.
        if(e.getRecipe() != null && e.getRecipe().equals(ancientCrateKeyr)) {
            e.getInventory().setResult(ancientCrateKeyr.getResult());
        }
    }

    /**
     * The key's recipe, its result the key; Main adds it to the server at enable.
     */
    public static ShapedRecipe ancientCrateKeyRecipe() {
        ItemStack ancientCrateKey = new ItemStack(Material.TRIPWIRE_HOOK);
        ItemMeta meta = ancientCrateKey.getItemMeta();
        meta.setDisplayName(ChatColor.DARK_RED + "Ancient Crate Key");
        // The third argument allows the level to ignore the enchantment's normal limits; level 1
        // gives the key its glow.
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&7Right-Click on a \"&4Ancient&7\" crate"));
        lore.add(ChatColor.GRAY + "to win an item!");
        // The single-space line leaves a blank line at the end of the tooltip.
        lore.add(" ");
        meta.setLore(lore);
        ancientCrateKey.setItemMeta(meta);
        ShapedRecipe ancientCrateKeyr = new ShapedRecipe(ancientCrateKey);
        // Grid layout: iron ingots in the top-left and bottom-left cells, and a hook followed by
        // two bones across the middle row.
        ancientCrateKeyr.shape(new String[] {"i  ", "tbb", "i  "});
        ancientCrateKeyr.setIngredient('i', Material.IRON_INGOT);
        ancientCrateKeyr.setIngredient('t', Material.TRIPWIRE_HOOK);
        ancientCrateKeyr.setIngredient('b', Material.BONE);
        return ancientCrateKeyr;
    }
}
