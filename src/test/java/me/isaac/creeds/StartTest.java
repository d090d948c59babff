/*
 * Starts the plugin through StandIn and checks the enable and disable log lines, the Config.yml
 * written at start, the /update reload and rewrite, and the static balance helpers on the main
 * class.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startWritesConfigAndLogsEnabledThenStopLogsDisabled() throws Exception {
		StandIn server = new StandIn();
		assertTrue(server.started.contains("[Creeds] Creeds has been enabled V 1.0"), server.started);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Creeds/Config.yml"));
		assertEquals("1.0", config.getString("Version"));
		// These defaults are the upgrade costs that CreedTest depends on.
		assertEquals(2000, config.getInt("Upgrades.Level.2.Cost"));
		assertEquals(5000, config.getInt("Upgrades.Level.3.Cost"));
		assertTrue(server.type("stop").contains("[Creeds] Creeds has been disabled V 1.0"));
	}

	@Test
	void updateReloadsConfigAndRewritesItWhenItsVersionIsNotOne() throws Exception {
		StandIn server = new StandIn();
		File file = new File("plugins/Creeds/Config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// With the cost lowered to 100 on disk, exactly 100 is enough only if /update really
		// reloads the config.
		config.set("Upgrades.Level.2.Cost", 100);
		config.save(file);
		String out = server.type("join alice", "op alice", "alice /creed create Wolves", "money alice 100", "alice /update", "alice /creed upgrade");
		assertTrue(out.contains("[alice] Config updated!\n[alice]  - $100.0\n[alice] Creed upgraded!"), out);
		// Any Version other than 1.0 makes /update rewrite the whole file, so the 100 edit is lost
		// and the cost is 2000 again.
		config.set("Version", "0.9");
		config.save(file);
		server.type("alice /update");
		config = YamlConfiguration.loadConfiguration(file);
		assertEquals("1.0", config.getString("Version"));
		assertEquals(2000, config.getInt("Upgrades.Level.2.Cost"));
	}

	@Test
	void balanceCallsGoThroughTheEconomy() throws Exception {
		StandIn server = new StandIn();
		server.type("join alice", "money alice 300");
		// The helpers are static, so they are invoked with a null receiver.
		Class<?> main = server.server.getPlugin().getClass();
		Player alice = Bukkit.getPlayer("alice");
		assertEquals(300.0, main.getMethod("getBalance", Player.class).invoke(null, alice));
		main.getMethod("balanceDeposit", Player.class, double.class).invoke(null, alice, 20.0);
		main.getMethod("balanceWithdraw", Player.class, double.class).invoke(null, alice, 70.0);
		// 300 plus 20 less 70 gives 250, and the withdraw is shown as - $70.0.
		assertEquals("[alice]  - $70.0\nalice has 250.0\n", server.type("balance alice"));
		main.getMethod("setBalance", Player.class, double.class).invoke(null, alice, 50.0);
		// Setting 50 prints - $250.0, so setBalance takes out the whole balance and then puts in
		// 50.
		assertEquals("[alice]  - $250.0\nalice has 50.0\n", server.type("balance alice"));
	}
}
