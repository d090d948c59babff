/*
 * Right-clicking an entity whose custom name contains "Assassin Contractor" opens a 9-slot
 * "Contracts" view. The view is filled with red close panes, with three player heads in slots 3 to
 * 5. Main.contractedPlayers is the shared state. When it is empty, three random registered UUIDs
 * are resolved to online players, shown, and appended. When it is not empty, its first three
 * entries are shown again. ClickInContract handles clicks inside this view by matching its title
 * and the close pane.
 */
package me.isaac.creeds.events.assassincontracts;

import java.util.Random;
import java.util.UUID;

import me.isaac.creeds.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ClickContractor implements Listener{
	
	@EventHandler
	public void onClickContractor(PlayerInteractEntityEvent e) {
		Player player = e.getPlayer();
		Entity entity = e.getRightClicked();
		// The null check must come first, since contains on a null name would throw.
		if(entity.getCustomName() == null || !entity.getCustomName().contains("Assassin Contractor")) {
			return;
		}
		// No holder is given. The title "Contracts" is the only way ClickInContract recognises
		// this view.
		Inventory contract = Bukkit.createInventory(null, 9, "Contracts");
		// Nothing here clears the list, so once filled, every later click shows the same first
		// three players.
		if(Main.contractedPlayers.size() > 0) {
			Player a = Main.contractedPlayers.get(0);
			Player b = Main.contractedPlayers.get(1);
			Player c = Main.contractedPlayers.get(2);
		    // Damage value 3 selects the player-head variant of SKULL_ITEM, which is needed for
		    // setOwner to show that player's face.
		    ItemStack skullA = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta metaA = (SkullMeta) skullA.getItemMeta();
			metaA.setOwner(a.getName());
			metaA.setDisplayName(ChatColor.RED + a.getName());
			skullA.setItemMeta(metaA);
			
			ItemStack skullB = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta metaB = (SkullMeta) skullB.getItemMeta();
			metaB.setOwner(b.getName());
			metaB.setDisplayName(ChatColor.RED + b.getName());
			skullB.setItemMeta(metaB);
			
			ItemStack skullC = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta metaC = (SkullMeta) skullC.getItemMeta();
			metaC.setOwner(c.getName());
			metaC.setDisplayName(ChatColor.RED + c.getName());
			skullC.setItemMeta(metaC);
			
			// Damage 14 is the red stained glass pane. This exact item is rebuilt in
			// ClickInContract to detect a close click.
			ItemStack close = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
			ItemMeta closem = close.getItemMeta();
			closem.setDisplayName(ChatColor.RED + "Close");
			close.setItemMeta(closem);
			// Every slot gets a pane first, and slots 3, 4 and 5 are then overwritten so the heads
			// sit centred among the panes.
			for(int i = 0; i < contract.getSize(); i++) {
				contract.setItem(i, close);
			}
			
			contract.setItem(3, skullA);
			contract.setItem(4, skullB);
			contract.setItem(5, skullC);
			player.openInventory(contract);
		}
		else {
		
		ItemStack close = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta closem = close.getItemMeta();
		closem.setDisplayName(ChatColor.RED + "Close");
		close.setItemMeta(closem);
		for(int i = 0; i < contract.getSize(); i++) {
			contract.setItem(i, close);
		}
		// The three draws are independent. With 5 registered players, the same index can come up
		// twice, giving duplicate heads and duplicate list entries.
		Random r = new Random();
		int l = Main.registeredPlayers.size();
		UUID p1 = Main.registeredPlayers.get(r.nextInt(l));
		UUID p2 = Main.registeredPlayers.get(r.nextInt(l));
		UUID p3 = Main.registeredPlayers.get(r.nextInt(l));
		
		Player t1 = Bukkit.getPlayer(p1);
		Player t2 = Bukkit.getPlayer(p2);
		Player t3 = Bukkit.getPlayer(p3);
		
		ItemStack skullA = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaA = (SkullMeta) skullA.getItemMeta();
		metaA.setOwner(t1.getName());
		metaA.setDisplayName(ChatColor.RED + t1.getName());
		skullA.setItemMeta(metaA);
		
		ItemStack skullB = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaB = (SkullMeta) skullB.getItemMeta();
		metaB.setOwner(t2.getName());
		metaB.setDisplayName(ChatColor.RED + t2.getName());
		skullB.setItemMeta(metaB);
		
		ItemStack skullC = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaC = (SkullMeta) skullC.getItemMeta();
		metaC.setOwner(t3.getName());
		metaC.setDisplayName(ChatColor.RED + t3.getName());
		skullC.setItemMeta(metaC);
		
		contract.setItem(3, skullA);
		contract.setItem(4, skullB);
		contract.setItem(5, skullC);
		
		// Stored in draw order, so indices 0 to 2 line up with slots 3 to 5 on later opens.
		Main.contractedPlayers.add(t1);
		Main.contractedPlayers.add(t2);
		Main.contractedPlayers.add(t3);
		
		player.openInventory(contract);
		}
	}

}
