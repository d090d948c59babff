package me.isaac.creeds;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the stand-in server with Creeds, as the README's start does, in the tests' scratch folder cleaned first,
 * and types console lines at it.
 */
class StandIn {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final Server server;
	final String started;

	StandIn() throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		Path schematics = Files.createDirectories(plugins.resolve("WorldEdit/schematics"));
		Files.copy(Paths.get(System.getProperty("basedir"), "stubs", "hideout.schematic"), schematics.resolve("hideout.schematic"));
		server = new Server(new PrintStream(printed, true, UTF_8));
		started = type();
	}

	/** A start where alice (op) leads Wolves with bob in it; carol, online too, is in no creed. */
	static StandIn wolves() throws Exception {
		StandIn server = new StandIn();
		server.type("join alice", "join bob", "join carol", "op alice", "alice /creed create Wolves", "alice /creed invite bob",
				"bob /creed join alice");
		return server;
	}

	/** What the server has printed since the last call, these lines included. */
	String type(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
		String out = printed.toString(UTF_8);
		printed.reset();
		return out;
	}

	static UUID id(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8));
	}

	static YamlConfiguration creedOf(String owner) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Creeds/Creeds/" + id(owner) + ".yml"));
	}
}
