package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startWritesConfigAndLogsEnabledThenStopLogsDisabled() throws Exception {
		StandIn server = new StandIn();
		assertTrue(server.started.contains("[Creeds] Creeds has been enabled V 1.0"), server.started);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Creeds/Config.yml"));
		assertEquals("1.0", config.getString("Version"));
		assertEquals(2000, config.getInt("Upgrades.Level.2.Cost"));
		assertEquals(5000, config.getInt("Upgrades.Level.3.Cost"));
		assertTrue(server.type("stop").contains("[Creeds] Creeds has been disabled V 1.0"));
	}
}
