/*
 * Runs as a console program with its own main loop, whereas Bukkit's Server is an interface that
 * the server software implements.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server with the Bukkit API, not the real thing. It loads the plug-in that plugin.yml on
 * the class path names, in a class loader of its own, after a stand-in "Vault" (with an Economy keeping balances in
 * memory) and "WorldEdit", and runs in the folder it is started in. Each console line is a player's action or the
 * admin's (see line); what players get and what happens to them is printed, one line each.
 */
public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, World> worlds = new HashMap<>();
	final List<Player> online = new ArrayList<>();
	final Map<UUID, Player> known = new HashMap<>();
	final List<ShapedRecipe> recipes = new ArrayList<>();
	private final List<Entity> spawned = new ArrayList<>();
	private final List<Projectile> flying = new ArrayList<>();
	private final Economy economy = new Economy();
	private JavaPlugin plugin;

	public Server(PrintStream out) throws Exception {
		this.out = out;
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		JavaPlugin vault = new JavaPlugin();
		vault.init(this, new PluginDescriptionFile(Map.of("name", "Vault", "version", "1.0")));
		pluginManager.addPlugin(vault);
		servicesManager.register(Economy.class, economy);
		WorldEditPlugin worldEdit = new WorldEditPlugin();
		worldEdit.init(this, new PluginDescriptionFile(Map.of("name", "WorldEdit", "version", "6.0")));
		pluginManager.addPlugin(worldEdit);

		URL yml = Server.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		URL root = new URL(yml.toString().substring(0, yml.toString().length() - "plugin.yml".length()));
		ClassLoader loader = new URLClassLoader(new URL[] {root}, Server.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> found = findLoadedClass(name);
					if (found == null && findResource(name.replace('.', '/') + ".class") != null) {
						found = findClass(name);
					}
					return found != null ? found : super.loadClass(name, resolve);
				}
			}
		};
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(description));
		pluginManager.addPlugin(plugin);
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			report("Error occurred while enabling " + plugin.getName(), e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && server.line(line); line = in.readLine()) {
		}
		server.stop();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public JavaPlugin getPlugin() { return plugin; }

	public void print(String line) {
		out.println(line);
	}

	public void report(String what, Throwable error) {
		print(what);
		error.printStackTrace(out);
	}

	/** The online players and the spawned entities. */
	public List<Entity> entities() {
		List<Entity> all = new ArrayList<>(online);
		all.addAll(spawned);
		return all;
	}

	public void launch(Projectile projectile) {
		flying.add(projectile);
	}

	public void stop() {
		if (plugin != null) {
			plugin.onDisable();
			plugin = null;
		}
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean line(String line) {
		String[] words = line.trim().split(" +");
		String rest = line.trim().substring(words[0].length()).trim();
		try {
			switch (words[0]) {
			case "stop": stop(); return false;
			case "": break;
			case "join": join(words[1]); break;
			case "quit": quit(player(words[1])); break;
			case "op": player(words[1]).op = true; break;
			case "perm": player(words[1]).permissions.add(words[2]); break;
			case "money": economy.depositPlayer(player(words[1]), Double.parseDouble(words[2])); break;
			case "balance": print(words[1] + " has " + economy.getBalance(words[1])); break;
			case "give": player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()),
					words.length > 3 ? Integer.parseInt(words[3]) : 1)); break;
			case "inv": inventory(player(words[1])); break;
			case "spawn": spawn(rest); break;
			case "wait": for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) tick(); break;
			case "block": print("block " + Bukkit.getWorld(words[1]).getBlockId(Integer.parseInt(words[2]),
					Integer.parseInt(words[3]), Integer.parseInt(words[4]))); break;
			default: act(player(words[0]), words, rest.substring(words[1].length()).trim());
			}
		} catch (RuntimeException e) {
			print("cannot do \"" + line.trim() + "\": " + e);
		}
		return true;
	}

	private void act(Player player, String[] words, String rest) {
		if (words[1].startsWith("/")) {
			command(player, (words[1].substring(1) + " " + rest).trim());
			return;
		}
		switch (words[1]) {
		case "say":
			// The chat event fires synchronously on the console thread, and the broadcast is the
			// typed text in a fixed format; Bukkit fires it asynchronously and sends the event's
			// own format and message to its recipients.
			if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, rest)).isCancelled()) {
				Bukkit.broadcastMessage("<" + player.getName() + "> " + rest);
			}
			break;
		case "hold": player.heldSlot = Integer.parseInt(words[2]); break;
		case "use":
			ItemStack held = player.getInventory().getItem(player.heldSlot);
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held));
			if (held != null && held.getAmount() <= 0) {
				player.getInventory().setItem(player.heldSlot, null);
			}
			break;
		case "useon":
			Entity target = entities().stream().filter(e -> rest.equals(e instanceof Player ? e.getName() : e.getCustomName()))
					.findFirst().orElseThrow(() -> new IllegalArgumentException("nothing named " + rest));
			pluginManager.callEvent(new PlayerInteractEntityEvent(player, target));
			break;
		case "hit": damage(player, player(words[2])); break;
		case "shoot":
			pluginManager.callEvent(new EntityShootBowEvent(player, player.launchProjectile(Arrow.class, player.getLocation().getDirection())));
			break;
		case "kill":
			Player dead = player(words[2]);
			dead.killer = player;
			// No drops, death message or respawn follow here, unlike a death in Bukkit.
			pluginManager.callEvent(new PlayerDeathEvent(dead));
			print(dead.getName() + " was killed by " + player.getName());
			break;
		case "click": click(player, Integer.parseInt(words[2])); break;
		case "close": player.closeInventory(); break;
		case "craft": craft(player, Arrays.copyOfRange(words, 2, 11)); break;
		case "tp":
			player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), words.length > 5 ? Float.parseFloat(words[5]) : 0,
					words.length > 6 ? Float.parseFloat(words[6]) : 0));
			break;
		default: throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}

	private Player player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void join(String name) {
		Player player = known.computeIfAbsent(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()),
				id -> new Player(name, new Location(worlds.get("world"), 0, 64, 0)));
		online.add(player);
		print(name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	private void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player);
		print(player.getName() + " left");
	}

	private void spawn(String customName) {
		Entity entity = new Entity(UUID.randomUUID(), new Location(worlds.get("world"), 0, 64, 0));
		entity.setCustomName(customName);
		spawned.add(entity);
		print("spawned " + customName);
	}

	private void command(Player player, String text) {
		String[] words = text.split(" +");
		Command command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor runs with no check of a permission declared for the command, and only a
			// RuntimeException is caught, whereas Bukkit tests the permission first and catches
			// any Throwable.
			if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				player.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			player.sendMessage("An internal error occurred while attempting to perform this command");
			report("Unhandled exception executing command '" + text + "' in plugin " + plugin.getName(), e);
		}
	}

	private void damage(Entity damager, Entity victim) {
		// No damage amount or health exists here: an uncancelled hit only prints a line, where
		// Bukkit would apply the damage.
		if (!pluginManager.callEvent(new EntityDamageByEntityEvent(damager, victim)).isCancelled()) {
			print(damager.getName() + " hit " + victim.getName());
		}
	}

	/** A shift-click on a raw slot of the open view: the top inventory first, then the player's. */
	private void click(Player player, int raw) {
		Inventory top = player.getOpenInventory();
		if (top == null) {
			throw new IllegalStateException(player.getName() + " has no view open");
		}
		boolean inTop = raw < top.getSize();
		Inventory from = inTop ? top : player.getInventory(), to = inTop ? player.getInventory() : top;
		int slot = inTop ? raw : raw - top.getSize();
		if (pluginManager.callEvent(new InventoryClickEvent(top, player, from.getItem(slot))).isCancelled()) {
			print(player.getName() + "'s click on " + raw + " was cancelled");
		} else if (from.getItem(slot) != null && to.firstEmpty() >= 0) {
			to.setItem(to.firstEmpty(), from.getItem(slot));
			from.setItem(slot, null);
		}
	}

	private void craft(Player player, String[] cells) {
		Material[] grid = new Material[9];
		for (int cell = 0; cell < 9; cell++) {
			grid[cell] = cells[cell].equals("-") ? null : Material.valueOf(cells[cell].toUpperCase());
		}
		ShapedRecipe recipe = recipes.stream().filter(r -> r.matches(grid)).findFirst().orElse(null);
		CraftingInventory inventory = new CraftingInventory(recipe == null ? null : recipe.getResult());
		pluginManager.callEvent(new PrepareItemCraftEvent(inventory, recipe));
		print(player.getName() + " can craft " + (inventory.getResult() == null ? "nothing" : inventory.getResult()));
	}

	private void inventory(Player player) {
		for (int slot = 0; slot < 36; slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			if (item != null || slot == player.heldSlot) {
				print(player.getName() + " [" + slot + (slot == player.heldSlot ? "*] " : "] ") + (item == null ? "empty" : item));
			}
		}
	}

	/** One tick: projectiles launched earlier hit the first player on their line, then due tasks run. */
	public void tick() {
		for (Projectile projectile : new ArrayList<>(flying)) {
			flying.remove(projectile);
			Entity hit = firstOnLine(projectile);
			pluginManager.callEvent(new ProjectileHitEvent(projectile, hit));
			if (hit != null) {
				damage(projectile, hit);
			}
		}
		scheduler.tick();
	}

	/** The nearest online player ahead of the projectile, within 1 block of its line and 100 blocks of it. */
	private Player firstOnLine(Projectile projectile) {
		Location from = projectile.getLocation();
		Vector v = projectile.getVelocity();
		double length = Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY() + v.getZ() * v.getZ());
		Player first = null;
		double nearest = 100;
		for (Player player : online) {
			Location at = player.getLocation();
			double dx = at.getX() - from.getX(), dy = at.getY() - from.getY(), dz = at.getZ() - from.getZ();
			double ahead = (dx * v.getX() + dy * v.getY() + dz * v.getZ()) / length;
			double aside = Math.sqrt(Math.max(0, dx * dx + dy * dy + dz * dz - ahead * ahead));
			// Only online players can be struck; spawned entities are never hit, unlike in Bukkit.
			if (player != projectile.getShooter() && at.getWorld() == from.getWorld() && ahead > 0 && ahead <= nearest && aside < 1) {
				first = player;
				nearest = ahead;
			}
		}
		return first;
	}
}
