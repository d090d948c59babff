/*
 * Bukkit plugin entry point: on enable it stores itself as the shared instance, binds five
 * commands and twelve listeners, hooks a Vault economy provider, creates the creed folder, writes
 * default config values when the file is missing or its Version is not "1.0", and fills the /items
 * list with four item templates plus a key recipe. The static fields (config, player lists,
 * economy provider) are state other classes reach through Main. The balance helpers wrap the
 * economy provider, and playEffect sends particles to players near a location.
 */
package me.isaac.creeds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import me.isaac.creeds.commands.CreateCreed;
import me.isaac.creeds.commands.MainCommand;
import me.isaac.creeds.commands.UpdateCommand;
import me.isaac.creeds.commands.assassincontracts.Reset;
import me.isaac.creeds.commands.hideout.BuyHideout;
import me.isaac.creeds.events.AttackTeammate;
import me.isaac.creeds.events.Chat;
import me.isaac.creeds.events.CreateKey;
import me.isaac.creeds.events.Kill;
import me.isaac.creeds.events.RegisterPlayer;
import me.isaac.creeds.events.ShootArrow;
import me.isaac.creeds.events.assassincontracts.ClickContractor;
import me.isaac.creeds.events.assassincontracts.ClickInContract;
import me.isaac.creeds.events.items.LargeSatchel;
import me.isaac.creeds.events.items.RopeDart;
import me.isaac.creeds.events.items.SmallSatchel;
import me.isaac.creeds.events.items.Smoke;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Relative path, so it resolves against the server's working directory.
	 */
	public static File config = new File("plugins//Creeds//Config.yml");
	/**
	 * Loaded once when the class initialises, before onEnable runs, so values written later by
	 * createConfig go into this same in-memory object.
	 */
	public static YamlConfiguration Config = YamlConfiguration.loadConfiguration(config);
	
	/**
	 * Assigned in onEnable; null until the plugin is enabled.
	 */
	public static Main instance;
	
	/**
	 * Holds Player objects while registeredPlayers holds UUIDs; neither list is cleared on
	 * disable.
	 */
	public static ArrayList<Player> contractedPlayers = new ArrayList<Player>();
	public static ArrayList<UUID> registeredPlayers = new ArrayList<UUID>();
	
	public static Main getInstance(){
		return instance;
	}
	
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		// Set before commands and listeners are registered, so getInstance returns this plugin
		// from then on.
		instance = this;
		
		registerCommands();
		registerEvents();
		setupEconomy();
		
		// The creed files' folder, which the commands and listeners list.
		new File("plugins//Creeds//Creeds").mkdirs();
		// A missing file is created and filled here; its Version becomes "1.0", so the next check
		// passes and the file is not rewritten a second time.
		if(!config.exists()){
			createConfig();
		}
		
		// A missing or different Version also triggers createConfig, which overwrites Version and
		// the two upgrade costs but keeps any other keys already loaded from the file.
		if(!"1.0".equals(Config.getString("Version"))){
			createConfig();
		}
		
		// Each template is built by item(), which sets only type, damage, name and lore; Smoke
		// gets null lore, so it has none.
		MainCommand.items.add(item(Material.INK_SACK, (short) 9, ChatColor.GRAY + "Smoke", null));
		MainCommand.items.add(item(Material.LEASH, (short) 0, ChatColor.AQUA + "Rope Dart", Arrays.asList(ChatColor.GRAY + "Drag your enemies towards you")));
		MainCommand.items.add(item(Material.CHEST, (short) 0, ChatColor.GRAY + "Small Satchel", new Backpack(9).lore));
		MainCommand.items.add(item(Material.CHEST, (short) 0, ChatColor.GRAY + "Large Satchel", new Backpack(27).lore));
		// Registers the crafting recipe that CreateKey supplies for the ancient crate key.
		Bukkit.addRecipe(CreateKey.ancientCrateKeyRecipe());
		
		logger.info(pdfFile.getName() + " has been enabled V " + pdfFile.getVersion());
	}
	
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		logger.info(pdfFile.getName() + " has been disabled V " + pdfFile.getVersion());
	}
	
	public void registerCommands(){
		this.getCommand("creed").setExecutor(new CreateCreed());
		this.getCommand("update").setExecutor(new UpdateCommand());
		this.getCommand("items").setExecutor(new MainCommand());
		this.getCommand("resetcontracts").setExecutor(new Reset());
		this.getCommand("hideout").setExecutor(new BuyHideout());
	}
	
	public void registerEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new AttackTeammate(), this);
		pm.registerEvents(new Kill(), this);
		pm.registerEvents(new ShootArrow(), this);
		pm.registerEvents(new CreateKey(), this);
		pm.registerEvents(new ClickContractor(), this);
		pm.registerEvents(new ClickInContract(), this);
		pm.registerEvents(new SmallSatchel(9), this);
		pm.registerEvents(new LargeSatchel(27), this);
		pm.registerEvents(new RopeDart(this), this);
		pm.registerEvents(new Smoke(this), this);
		pm.registerEvents(new RegisterPlayer(), this);
	}
	
	// One of the items that /items hands out, built as the listener that acts on it builds it.
	private static ItemStack item(Material type, short damage, String name, List<String> lore){
		ItemStack item = new ItemStack(type, 1, damage);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Writes only defaults: Version "1.0", a level 2 upgrade cost of 2000 and a level 3 cost of
	 * 5000. Failures are printed and not rethrown, so enabling continues.
	 */
	public void createConfig(){
		try {
			config.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Config.set("Version", "1.0");
		Config.set("Upgrades.Level.2.Cost", 2_000);
		Config.set("Upgrades.Level.3.Cost", 5_000);
		
		try {
			Config.save(config);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stays null when Vault is absent or no Economy provider is registered; setupEconomy's boolean
	 * result is ignored by onEnable.
	 */
	public static Economy econ = null;
	
	private boolean setupEconomy(){
		if (this.getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		// Takes whichever provider the services manager returns for Economy.
		econ = rsp.getProvider();
		if(econ != null){
			return true;
		}
		return false;
	}

	/**
	 * Uses the name-based balance lookup, unlike setBalance, which passes the Player.
	 */
	public static double getBalance(Player player){
		return econ.getBalance(player.getName());
	}
	
	/**
	 * Also messages the player the withdrawn amount in red and green.
	 */
	public static void balanceWithdraw(Player player, double amount) {
		econ.withdrawPlayer(player, amount);
		player.sendMessage(ChatColor.RED + " - " + ChatColor.GREEN + "$" + amount);
	}
	
	public static void balanceDeposit(Player player, double amount) {
		econ.depositPlayer(player, amount);
	}
	
	// Empties the balance, then deposits the requested amount
	public static void setBalance(Player player, double amount){
		double currentAmount = econ.getBalance(player);
		// The expression reduces to amount: with a balance of 500 and amount 200, -1 * (500 - 200
		// - 500) = 200.
		double addTo = -1 * (currentAmount - amount - currentAmount);
		// A negative amount leaves the balance untouched; otherwise the whole balance is withdrawn
		// (sending the "- $" message for it) and the amount deposited, so 500 becomes 200.
		if(addTo >= 0){
			balanceWithdraw(player, currentAmount);
			balanceDeposit(player, addTo);
		}
	}
	
	// Plays the effect at loc, through the Spigot effect call, for each online player within radius of it.
	public static void playEffect(Player player, Location loc, Effect effect, int particleCount, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int radius){
		for(Player online : Bukkit.getOnlinePlayers()){
			// The world is compared first because Bukkit's Location.distance rejects locations in
			// different worlds; radius both filters players and is passed on to the effect call.
			if(online.getWorld() == loc.getWorld() && online.getLocation().distance(loc) <= radius){
				online.spigot().playEffect(loc, effect, id, data, offsetX, offsetY, offsetZ, speed, particleCount, radius);
			}
		}
	}
	
}
