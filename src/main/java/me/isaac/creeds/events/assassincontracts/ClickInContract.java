/*
 * Cancels every click in a view whose title contains "Contracts" and closes it when the clicked
 * item is the red close pane.
 */
package me.isaac.creeds.events.assassincontracts;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClickInContract implements Listener{
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getInventory().getName().contains("Contracts")) {
			e.setCancelled(true);
			// Must stay identical to the pane built in ClickContractor, because equals compares
			// type, damage and display name.
			ItemStack close = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
			ItemMeta closem = close.getItemMeta();
			closem.setDisplayName(ChatColor.RED + "Close");
			close.setItemMeta(closem);
			if(e.getCurrentItem() != null && e.getCurrentItem().equals(close)) {
			e.getWhoClicked().closeInventory();
			}
		}
	}
}
