package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin, and for its Plugin type: the stand-in server creates the class that plugin.yml
 * names, then init hands it its description and commands. Its log lines are printed at the console. Not the real thing.
 */
public class JavaPlugin implements CommandExecutor {

	private Server server;
	private PluginDescriptionFile description;
	private Logger logger;
	private final Map<String, Command> commands = new HashMap<>();

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				server.print("[" + description.getName() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		description.getCommands().forEach((name, command) -> commands.put(name, new Command(
				String.valueOf(command == null ? "/" + name : command.getOrDefault("usage", "/" + name)), this)));
	}

	public String getName() { return description.getName(); }
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return logger; }
	public Server getServer() { return server; }

	/** The command that plugin.yml declares by this name, or null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
