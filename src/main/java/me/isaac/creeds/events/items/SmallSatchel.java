package me.isaac.creeds.events.items;

import java.util.List;

import me.isaac.creeds.Backpack;
import me.isaac.creeds.ItemDecoder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A held item named with "Small Satchel" opens a 9-slot view titled "Small Satchel". Its lore
 * holds one line per slot.
 */
public class SmallSatchel extends Backpack implements Listener{

	public SmallSatchel(int size) {
		super(size);
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		// Only an item named with "Small Satchel" reaches this handler.
		if(e.getItem() == null || !e.getItem().getItemMeta().hasDisplayName() || !e.getItem().getItemMeta().getDisplayName().contains("Small Satchel")) {
			return;
		}
		if(!(e.getAction().equals(Action.RIGHT_CLICK_AIR)) && !(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
			return;
		}
		Player player = e.getPlayer();
		ItemStack item = e.getItem();
		Backpack smallPack = new Backpack(9);
		smallPack.itemToBackpack(item);
		Inventory inv = Bukkit.createInventory(null, smallPack.size, "Small Satchel");
		// Lore line i fills slot i unless it contains "NULL", the marker written for an empty
		// slot.
		for(int i = 0; i < smallPack.lore.size(); i++) {
			if(!smallPack.lore.get(i).contains("NULL")) {
				ItemStack itemA = ItemDecoder.stringToItem(smallPack.lore.get(i));
				inv.setItem(i, itemA);
			}
		}
		player.openInventory(inv);
	}
	
	@EventHandler
	public void closePack(InventoryCloseEvent e) {
		// Acts only on views titled exactly "Small Satchel". Whatever is in hand at close is taken
		// as the pack.
		if(e.getInventory().getName().equals("Small Satchel")) {
			ItemStack pack = e.getPlayer().getItemInHand();
			// If the held item is not a satchel, the contents go to the player's inventory instead
			// of being stored.
			if(!pack.getItemMeta().getDisplayName().contains("Satchel")) {
				e.getPlayer().sendMessage(ChatColor.RED + "Satchel is not in your hand");
				for(ItemStack item : e.getInventory().getContents()) {
					if(item != null) {
						e.getPlayer().getInventory().addItem(item);
					}
				}
				return;
			}
			// List.set replaces by index. The lore must already have at least as many lines as the
			// view has slots, or set throws.
			List<String> lore = pack.getItemMeta().getLore();
			ItemMeta packm = pack.getItemMeta();
		for(int i = 0; i < e.getInventory().getSize(); i++) {
			if(e.getInventory().getItem(i) == null) {
				lore.set(i, "- NULL");
				packm.setLore(lore);
				pack.setItemMeta(packm);
			}
			else {
			String item = ItemDecoder.itemToString(e.getInventory().getItem(i));
			lore.set(i, item);
			packm.setLore(lore);
			pack.setItemMeta(packm);
			}
			}
		}
	}
	
	@EventHandler
	public void onMoveItemHolding(InventoryClickEvent e) {
		// Acts only on views titled exactly "Small Satchel". Clicks on the held item or any
		// satchel-named item are cancelled; a click on no item is let through.
		if(e.getInventory().getName().equals("Small Satchel")) {
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
				return;
			}
			Player player = (Player) e.getWhoClicked();
			ItemStack pack = player.getItemInHand();
			if(e.getCurrentItem().equals(pack)) {
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains("Satchel")) {
				e.setCancelled(true);
			}
		}
	}
}
