/*
 * Handles every /creed subcommand for players and stores each creed as a YAML file named after its
 * leader's UUID under plugins/Creeds/Creeds. onCommand picks a subcommand by testing whether the
 * first argument contains a keyword, in a fixed order, then reads or rewrites the matching creed
 * file. Invitations live only in the static in-memory map: invite adds the invitee under the
 * leader's UUID, and join or deny look that entry up and remove it. Creed chat membership and the
 * weekly kill reset are also static state kept in memory, so both start over when the class is
 * loaded again.
 */
package me.isaac.creeds.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import me.isaac.creeds.Main;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CreateCreed implements CommandExecutor{

	/**
	 * Maps a leader's UUID to the UUIDs that leader has invited; a UUID stays listed until that
	 * player runs join or deny against the same leader.
	 */
	public static HashMap<UUID, ArrayList<UUID>> invitation = new HashMap<UUID, ArrayList<UUID>>();
	/**
	 * Players who have toggled creed chat on with /creed chat; this class only adds to and removes
	 * from it.
	 */
	public static ArrayList<Player> inChat = new ArrayList<Player>();
	/**
	 * Time after which the next leaderboard call zeroes every creed's Kills; it starts seven days
	 * after class load and moves forward seven days each time it fires.
	 */
	public static Calendar weeklyReset = Calendar.getInstance();
	static {
		weeklyReset.add(Calendar.DATE, 7);
	}

	/**
	 * Non-player senders get false, which makes Bukkit show the command's usage text. Each branch
	 * below loads at most the files it needs and saves right after changing them, so nothing is
	 * kept between calls apart from the static fields.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {return false;}
		Player player = (Player)sender;
		// With no subcommand, prints the help list and adds the admin section only for holders of
		// creed.admin.
		if(args.length < 1) {
			player.sendMessage(ChatColor.YELLOW + "----- Creed Commands -----");
			player.sendMessage(ChatColor.GOLD + "/creed create <name>" + ChatColor.BLACK + "- " + ChatColor.RED + "Donator Only!");
			player.sendMessage(ChatColor.YELLOW + "/creed invite <playerName>");
			player.sendMessage(ChatColor.GOLD + "/creed join <playerName>");
			player.sendMessage(ChatColor.YELLOW + "/creed deny <playerName>");
			player.sendMessage(ChatColor.GOLD + "/creed promote <playerName>");
			player.sendMessage(ChatColor.YELLOW + "/creed demote <playerName>");
			player.sendMessage(ChatColor.GOLD + "/creed kick <playerName>");
			player.sendMessage(ChatColor.YELLOW + "/creed chat");
			player.sendMessage(ChatColor.GOLD + "/creed leave");
			player.sendMessage(ChatColor.YELLOW + "/creed info");
			player.sendMessage(ChatColor.GOLD + "/creed rename <name>");
			player.sendMessage(ChatColor.YELLOW + "/creed upgrade");
			player.sendMessage(ChatColor.GOLD + "/creed leaderboard");
			player.sendMessage(ChatColor.YELLOW + "/creed delete " + ChatColor.BLACK + "- " + ChatColor.RED + "Donator Only!");
			if(player.hasPermission("creed.admin")) {
				player.sendMessage(ChatColor.DARK_PURPLE + "----- Admin Commands -----");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "/creed creeds");
			}
			return true;
		}
		// The sender's own file exists only if the sender leads a creed, so the leader-only
		// branches use file.exists() as their ownership test. Loading a missing file yields an
		// empty configuration, not an error.
		File file = new File("plugins//Creeds//Creeds//" + player.getUniqueId() + ".yml");
		YamlConfiguration creeds = YamlConfiguration.loadConfiguration(file);
		// Branches match by substring and the first match wins, so "create" is tested before every
		// later keyword.
		if(args[0].contains("create")) {
			if(!player.hasPermission("creed.create")) {player.sendMessage(ChatColor.RED + "You dont have permission for this command!"); return true;}
			// Only looks for a file named by the sender's UUID.
			if(file.exists()) {
				player.sendMessage(ChatColor.RED + "You are already in a creed!");
				return true;
			}else {
				try {
					file.createNewFile();
				}catch(IOException e) {
					e.printStackTrace();
				}
				// The name argument is optional; without it the file gets no Name key and later
				// name lookups see null or the empty default.
				if(args.length >= 2) {
					creeds.set("Name", args[1]);
				}
				// Ranks are stored as Players.<uuid> with the values Leader, Member or Officer,
				// and the other branches compare against these strings.
				creeds.set("Players." + player.getUniqueId().toString(), "Leader");
				creeds.set("Level", 1);
				creeds.set("Kills", 0);
				try {
					creeds.save(file);
				}catch(IOException e) {
					e.printStackTrace();
				}
				player.sendMessage(ChatColor.GREEN + "Creed Created!");
			}
		}else if(args[0].contains("invite")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed invite <playerName>");
				return true;
			}
			if(!file.exists()) {
				player.sendMessage(ChatColor.RED + "You dont belong to a creed!");
				return true;
			}else {
				Player invitee = Bukkit.getPlayer(args[1]);
				ArrayList<String> memberList = new ArrayList<String>();
				if(file.exists()) {
					// Stops with error Oscar once the creed already holds Level*5 members. For
					// example, at level 1 with five members, the check 4+1 == 5 fires before the
					// fifth key is added.
					for(String players : creeds.getConfigurationSection("Players").getKeys(false)) {
						if(memberList.size() + 1 == (creeds.getInt("Level") * 5)) {
							error(player,"Oscar");
							return true;
						}else {
							memberList.add(players);
						}
					}
				}
				if(invitee == null) {
					player.sendMessage(ChatColor.RED + "That player is not online!");
					// Returns false, so Bukkit also prints the usage text.
					return false;
				}
				// Member keys are UUID strings, so the invitee's UUID is compared as a string.
				for(String members : creeds.getConfigurationSection("Players").getKeys(false)) {
					if(members.equalsIgnoreCase(invitee.getUniqueId().toString())) {
						player.sendMessage(ChatColor.RED + "That player is already in the creed!");
						return true;
					}
				}
				if(invitee.equals(player)) {
					player.sendMessage(ChatColor.RED + "You cant invite yourself to the creed!");
					return true;
				}
				
				if(invitee.isOnline() == false) {
					player.sendMessage(ChatColor.RED + "That player is not online!");
					return false;
				}else {
					invitee.sendMessage(ChatColor.GREEN + "You have been invited to join " + player.getName() + "'s Creed");
					invitee.sendMessage(ChatColor.DARK_GREEN + "Would you like to join?");
					// Builds a clickable line reading "[Accept][Deny]". Accept runs /creed join
					// <leader> and Deny runs /creed deny <leader> as the invitee, which is how the
					// invitee reaches the join and deny branches below.
					TextComponent base = new TextComponent("[");
					base.setColor(net.md_5.bungee.api.ChatColor.WHITE);
					TextComponent left = new TextComponent("[");
					left.setColor(net.md_5.bungee.api.ChatColor.WHITE);
					TextComponent accept = new TextComponent("Accept");
					accept.setColor(net.md_5.bungee.api.ChatColor.GREEN);
					accept.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/creed join " + player.getName()));
					TextComponent right = new TextComponent("]");
					right.setColor(net.md_5.bungee.api.ChatColor.WHITE);
					TextComponent deny = new TextComponent("Deny");
					deny.setColor(net.md_5.bungee.api.ChatColor.RED);
					deny.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/creed deny "+ player.getName()));
					
					base.addExtra(accept);
					base.addExtra(right);
					base.addExtra(left);
					base.addExtra(deny);
					base.addExtra(right);
					
					// Reuses the leader's existing list when there is one, so earlier invitations
					// stay pending. Inviting the same player again adds a duplicate UUID.
					ArrayList<UUID> invitations = new ArrayList<UUID>();
					
					if(invitation.containsKey(player.getUniqueId())) {
						invitations = invitation.get(player.getUniqueId());
					}
					invitations.add(invitee.getUniqueId());
					invitation.put(player.getUniqueId(), invitations);
					invitee.spigot().sendMessage(base);
					player.sendMessage(ChatColor.GREEN + "You have invited " + invitee.getName() + " to the Creed!");
				}
			}
		}else if(args[0].contains("join")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed join <playerName>");
				return true;
			}else {
				// The creed is found through the leader, who must be online, because the file name
				// is the leader's UUID.
				Player leader = Bukkit.getPlayer(args[1]);
				if(leader == null) {player.sendMessage(ChatColor.RED + "That player is not online!"); return true;}
				File creedFile = new File("plugins//Creeds//Creeds//" + leader.getUniqueId() + ".yml");
				YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
				if(!creedFile.exists()) {
					player.sendMessage(ChatColor.RED + "That creed doesnt exist!");
					return true;
				}else {
					ArrayList<String> members = new ArrayList<String>();
					// Same capacity rule as invite: a member is counted and then compared, so a
					// creed with Level*5 or more members rejects the join.
					for(String players : creedConfig.getConfigurationSection("Players").getKeys(false)) {
						members.add(players);
						if(members.size() == (creedConfig.getInt("Level") * 5)) {
							error(player,"Oscar");
							return true;
						}
					}
					if(invitation.containsKey(leader.getUniqueId())) {
						ArrayList<UUID> invitations = invitation.get(leader.getUniqueId());
						if(invitations.contains(player.getUniqueId())) {
							// New members always start at rank Member.
							creedConfig.set("Players." + player.getUniqueId().toString(), "Member");
							try {
								creedConfig.save(creedFile);
							}catch(IOException e) {
								e.printStackTrace();
							}
							player.sendMessage(ChatColor.GREEN + "You have joined " + leader.getName() + "'s Creed");
						}else {
							player.sendMessage(ChatColor.RED + "You were not invited to this creed!");
							return true;
						}
						// Removes one matching UUID only after a successful join, so the
						// invitation cannot be used twice.
						invitations.remove(player.getUniqueId());
					}else {
						player.sendMessage(ChatColor.RED + "You were not invited to this creed!");
					}
				}
			}
		}else if(args[0].contains("promote")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.GOLD + "/creed promote <playerName>");
				return true;
			}
			// Works only on online targets. The rank is read from the sender's own file, so a
			// target outside that creed reads as the empty default.
			Player p = Bukkit.getPlayer(args[1]);
			if(p == null) {player.sendMessage(ChatColor.RED + "That player is not online!"); return true;}
			if(!file.exists()) {
				player.sendMessage(ChatColor.RED + "You do not own this creed, or are not in one!");
				return true;
			}else {
				String rank = creeds.getString("Players." + p.getUniqueId().toString(), "");
				// Member becomes Officer, and Officer is reported as the top rank. Leader and the
				// empty default match neither test, so nothing changes and no message is sent.
				if(rank.contains("Member")) {
					creeds.set("Players." + p.getUniqueId().toString(), "Officer");
					player.sendMessage(ChatColor.GREEN + "You have promoted " + p.getName() + " to Officer");
					p.sendMessage(ChatColor.GREEN + "You have been promoted to Officer!");
					try {
						creeds.save(file);
					}catch(IOException e) {
						e.printStackTrace();
					}
				}else if(rank.contains("Officer")) {
					player.sendMessage(ChatColor.RED + "Player cannot be promoted anymore!");
					return true;
				}
			}
		}else if(args[0].contains("demote")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed demote <playerName>");
				return true;
			}
			// Unlike promote, this branch has no file.exists() check. A sender with no file loads
			// an empty configuration, the rank reads "", and nothing happens.
			Player p = Bukkit.getPlayer(args[1]);
			if(p == null) {player.sendMessage(ChatColor.RED + "That player is not online!"); return true;}
			String rank = creeds.getString("Players." + p.getUniqueId().toString(), "");
			// Officer drops to Member, and Member is the floor. Any other value changes nothing.
			if(rank.contains("Officer")) {
				creeds.set("Players." + p.getUniqueId().toString(), "Member");
				player.sendMessage(ChatColor.GREEN + "You have demoted " + p.getName() + " to Member!");
				p.sendMessage(ChatColor.RED + "You have been demoted to Member!");
				try {
					creeds.save(file);
				}catch(IOException e) {
					e.printStackTrace();
				}
			}else if(rank.contains("Member")) {
				player.sendMessage(ChatColor.RED + "Player cannot be demoted anymore!");
				return true;
			}
		}else if(args[0].contains("kick")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed kick <playerName>");
				return true;
			}
			if(!file.exists()) {player.sendMessage(ChatColor.RED + "You do not own this creed, or are not in one!"); return true;}
			Player p = Bukkit.getPlayer(args[1]);
			if(p == null) {player.sendMessage(ChatColor.RED + "That player is not online!"); return true;}
			// Setting the key to null deletes that player's entry from the Players section.
			creeds.set("Players." + p.getUniqueId().toString(), null);
			try {
				creeds.save(file);
			}catch(IOException e) {
				e.printStackTrace();
			}
			player.sendMessage(ChatColor.GREEN + p.getName() + "Has been kicked from the creed!");
			p.sendMessage(ChatColor.RED + "You have been kicked from the creed!");
		}else if(args[0].contains("chat")) {
			// A plain toggle: each call flips the sender's membership in the shared list.
			if(inChat.contains(player)) {
				inChat.remove(player);
				player.sendMessage(ChatColor.GREEN + "You have left the creed chat!");
			}else {
				inChat.add(player);
				player.sendMessage(ChatColor.GREEN + "You have joined the creed chat!");
			}
		}else if(args[0].contains("leave")) {
			// A leader owns a file named by their UUID and is sent to delete instead of leave.
			if(file.exists()) {player.sendMessage(ChatColor.RED + "You lead this creed, use /creed delete!"); return true;}
			File folder = new File("plugins/Creeds/Creeds/");
		    File[] listOfFiles = folder.listFiles();
		    // Scans every creed file and removes the sender's UUID from each one that lists it,
		    // saving each changed file separately.
		    for(File creedFile : listOfFiles) {
		    	YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
		    	ArrayList<String> memberList = new ArrayList<String>();
		    	for(String players : creedConfig.getConfigurationSection("Players").getKeys(false)) {
		    		memberList.add(players);
		    	}
		    	if(memberList.contains(player.getUniqueId().toString())) {
		    		creedConfig.set("Players." + player.getUniqueId().toString(), null);
		    		player.sendMessage(ChatColor.GREEN + "You have left the creed!");
		    		try {
						creedConfig.save(creedFile);
					}catch(IOException e) {
						e.printStackTrace();
					}
		    	}
		    }
			return true;
		}else if(args[0].contains("deny")) {
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed deny <playerName>");
				return true;
			}else {
				Player leader = Bukkit.getPlayer(args[1]);
				if(leader == null) {player.sendMessage(ChatColor.RED + "That player is not online!"); return true;}
				// Declining needs the same online leader and pending invitation as join. It
				// removes the invitation and changes no file.
				if(invitation.containsKey(leader.getUniqueId())) {
					ArrayList<UUID> invitations = invitation.get(leader.getUniqueId());
					if(invitations.contains(player.getUniqueId())) {
						player.sendMessage(ChatColor.GREEN + "You have declined " + leader.getName() + "'s Creed");
					}else {
						player.sendMessage(ChatColor.RED + "You were not invited to this creed!");
						return true;
					}
					invitations.remove(player.getUniqueId());
				}else {
					player.sendMessage(ChatColor.RED + "You were not invited to this creed!");
				}
			}
		}else if(args[0].contains("delete")) {
			if(!player.hasPermission("creed.create")) {player.sendMessage(ChatColor.RED + "You dont have the permissions todo this!");return true;}
			if(!file.exists()) {
				player.sendMessage(ChatColor.RED + "This creed doesnt exist!");
				return true;
			}else {
				// Deleting the leader's file removes the whole creed, including every member
				// entry.
				file.delete();
				player.sendMessage(ChatColor.GREEN + "Creed has been deleted!");
				return true;
			}
		}else if(args[0].contains("info")) {
			File folder = new File("plugins/Creeds/Creeds/");
		    File[] listOfFiles = folder.listFiles();
		    boolean inCreed = false;
		    String name = null;
		    // With a name argument, shows every creed whose Name contains that text, so "ab"
		    // matches both "Crab" and "Abbey". Without one, shows the creed that lists the
		    // sender's UUID.
		    if(args.length >= 2) {
		    	name = args[1];
		    }
		    for(File creedFile : listOfFiles) {	    	
		    	YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
		    	ArrayList<String> memberList = new ArrayList<String>();
		    	for(String players : creedConfig.getConfigurationSection("Players").getKeys(false)) {
		    		memberList.add(players);
		    	}
		    	if(args.length >= 2) {
		    		if(creedConfig.getString("Name", "").contains(name)) {
		    			inCreed = true;
		    			int size = memberList.size();
		    			player.sendMessage(ChatColor.GREEN + "----- Creed Info -----");
		    			player.sendMessage(ChatColor.DARK_GREEN + "Creed Name: " + creedConfig.getString("Name"));
		    			player.sendMessage(ChatColor.GREEN + "Creed Level: " + creedConfig.getInt("Level"));
		    			player.sendMessage(ChatColor.DARK_GREEN + "Players:");
		    			// Alternates between GREEN and DARK_GREEN on each line so that neighboring
		    			// names are easy to tell apart.
		    			int color = 1;
		    			for(int i=0; i < size; i++) {
		    				OfflinePlayer member = Bukkit.getOfflinePlayer(UUID.fromString(memberList.get(i)));
		    				// Online members are replaced by their Player object before the name
		    				// is printed.
		    				if(member.isOnline()) {
		    					member = Bukkit.getPlayer(UUID.fromString(memberList.get(i)));
		    				}
		    				if(color == 1) {
		    					player.sendMessage("   " + ChatColor.GREEN + member.getName());
		    					color = 2;
		    				}else {
		    					player.sendMessage("   " + ChatColor.DARK_GREEN + member.getName());
		    					color = 1;
		    				}
		    			}
		    		}
		    	}else if(memberList.contains(player.getUniqueId().toString())) {
		    		inCreed = true;
					int size = memberList.size();
					player.sendMessage(ChatColor.GREEN + "----- Creed Info -----");
		    		player.sendMessage(ChatColor.DARK_GREEN + "Creed Name: " + creedConfig.getString("Name"));
		    		player.sendMessage(ChatColor.GREEN + "Creed Level: " + creedConfig.getInt("Level"));
		    		player.sendMessage(ChatColor.DARK_GREEN + "Players:");
					int color = 1;
					for(int i=0; i < size; i++) {
						OfflinePlayer member = Bukkit.getOfflinePlayer(UUID.fromString(memberList.get(i)));
						if (color == 1) {
							player.sendMessage("   " + ChatColor.GREEN + member.getName());
							color = 2;
						}else{
							player.sendMessage("   " + ChatColor.DARK_GREEN + member.getName());
							color = 1;
						}
					}
				}
		    }if(!inCreed) {
	    		player.sendMessage(ChatColor.RED + "You are not in a creed!");
	    		return true;
	    	}
			return true;
		}else if(args[0].contains("rename")) {
			if(!player.hasPermission("creed.create")) {player.sendMessage(ChatColor.RED + "You dont have the permissions for this!"); return true;}
			if(args.length < 2) {
				player.sendMessage(ChatColor.RED + "/creed rename <name>");
				return true;
			}
			if(!file.exists()) {player.sendMessage(ChatColor.RED + "You do not own this creed, or are not in one!"); return true;}
			creeds.set("Name", args[1]);
			try {
				creeds.save(file);
			}catch(IOException e) {
				e.printStackTrace();
			}
			player.sendMessage(ChatColor.GREEN + "Creed renamed to " + args[1]);
		}else if(args[0].contains("upgrade")) {
			if(!player.hasPermission("creed.create")) {player.sendMessage(ChatColor.RED + "You dont have the permission for this!"); return true;}
			if(!file.exists()) {player.sendMessage(ChatColor.RED + "You do not own this creed, or are not in one!"); return true;}
			// Levels run from 1 to 3 and limit membership to Level*5, so 5, 10 or 15 players.
			int level = creeds.getInt("Level");
			int nextLevel = level + 1;
			if(level >= 3) {
				player.sendMessage(ChatColor.RED + "Creed is max level!");
				return true;
			}
			
			// The price is read for the target level. Going from level 1 reads
			// Upgrades.Level.2.Cost, and a missing key makes getInt return 0.
			int cost = Main.Config.getInt("Upgrades.Level." + nextLevel + ".Cost");
			if (Main.getBalance(player) < cost) {
				player.sendMessage(ChatColor.RED + "You do not have enough money to upgrade your creed!");
				return true;
			}else {
				// The money is withdrawn before the new level is set and saved, and both happen
				// only when the balance covers the cost.
				Main.balanceWithdraw(player, cost);
			}
			
			creeds.set("Level", level+1);
			player.sendMessage(ChatColor.GREEN + "Creed upgraded!");
			
			try {
				creeds.save(file);
			}catch(IOException e) {
				e.printStackTrace();
			}
		}else if(args[0].contains("creeds")) {
			if(!player.hasPermission("creed.admin")) {
				player.sendMessage(ChatColor.RED + "You dont have permissions for this command!");
				return true;
			}
			File folder = new File("plugins/Creeds/Creeds/");
		    File[] listOfFiles = folder.listFiles();
		    int color = 1;
		    player.sendMessage(ChatColor.DARK_PURPLE + "----- Creeds -----");
		    for(File creedFile : listOfFiles) {
		    	YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
		    	// The file name without .yml is the leader's UUID, which is resolved to a player
		    	// name for display.
		    	OfflinePlayer creedCreator = Bukkit.getOfflinePlayer(UUID.fromString(creedFile.getName().replace(".yml", "")));
		    	if(color == 1) {
		    		player.sendMessage(ChatColor.LIGHT_PURPLE + creedCreator.getName() + ": " + creedConfig.getString("Name"));
		    		color = 2;
		    	}else{
		    		player.sendMessage(ChatColor.DARK_PURPLE + creedCreator.getName() + ": " + creedConfig.getString("Name"));
		    		color = 1;
		    	}
		    }
		}else if(args[0].contains("leaderboard")) {
			File folder = new File("plugins/Creeds/Creeds/");
		    File[] listOfFiles = folder.listFiles();
		    Calendar now = Calendar.getInstance();
		    // Once the reset time has passed, the first leaderboard call zeroes Kills in every
		    // creed file and moves the reset time forward one week. That call's ranking then shows
		    // zeros.
		    if(now.after(weeklyReset)) {
		    	weeklyReset.add(Calendar.DATE, 7);
		    	player.sendMessage(ChatColor.DARK_PURPLE + "----- Creeds -----");
		    	for(File creedFile : listOfFiles) {
			    	YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
			    	creedConfig.set("Kills", 0);
			    	try {
						creedConfig.save(creedFile);
					}catch(IOException e) {
						e.printStackTrace();
					}
			    }
		    }
		    // Ranks creeds by file name (the leader UUID), so creeds that share a display Name
		    // stay as separate entries.
		    ArrayList<String> creedNames = new ArrayList<String>();
		    HashMap<String, Integer> kills = new HashMap<String, Integer>();
		    for(File creedFile : listOfFiles) {
		    	YamlConfiguration creedConfig = YamlConfiguration.loadConfiguration(creedFile);
		    	creedNames.add(creedFile.getName().replace(".yml", ""));
		    	kills.put(creedFile.getName().replace(".yml", ""), creedConfig.getInt("Kills"));
		    }
		    // Sorts the entries by kill count from high to low. The LinkedHashMap keeps that order
		    // for the loop below, and the merge function is never needed because the keys are file
		    // names and cannot repeat.
		    Map<String, Integer> sorted = kills
		    		  .entrySet()
		    		  .stream()
		    		  .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
		    		  .collect(
		    		    Collectors.toMap(e -> e.getKey(), e -> e.getValue(),
		    		      (e1, e2) -> e2, LinkedHashMap::new));
		    // current starts at 1 and must stay below max, so at most nine creeds are printed. A
		    // tenth entry would need current to reach 10, which the check prevents.
		    int current = 1;
		    int max = 10;
		    player.sendMessage(ChatColor.GOLD + "----- Creed Leaderboard -----");
		    for(String id : sorted.keySet()) {
		    	if(current < max) {
		    		// Each creed file is reloaded to fetch its display Name.
		    		player.sendMessage(ChatColor.GOLD + YamlConfiguration.loadConfiguration(new File(folder, id + ".yml")).getString("Name") + ": " + sorted.get(id) + " Kills");
		    		current++;
		    	}
		    }
		}else {
			// No keyword matched, so error code Alpha is shown.
			error(player,"Alpha");
			return true;
		}
		return true;
	}
	
	/**
	 * Shows the given code as a red-and-gold chat line to one player.
	 */
	public void error(Player player, String errorCode) {
		player.sendMessage(ChatColor.RED + "Creed Error: " + ChatColor.GOLD + errorCode);
	}

	/**
	 * Sends the text to every online player.
	 */
	public void test(String string) {
		Bukkit.broadcastMessage(string);
	}
}
