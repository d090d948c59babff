/*
 * Checks /hideout: only a creed owner may use it, the first paid use pastes the hideout schematic
 * into a Hideouts world for 10000, and later uses teleport owner and members there.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class HideoutTest {

	@Test
	void ownerBuysAPastedHideoutAndMembersAreTeleportedToIt() throws Exception {
		StandIn server = new StandIn();
		Path schematic = Paths.get("plugins/WorldEdit/schematics/hideout.schematic"), away = Paths.get("plugins/hideout.schematic");
		// With the schematic moved away, alice's attempt creates the world but prints no charge,
		// so she still has 20000 for the real purchase.
		Files.move(schematic, away);
		String out = server.type("join alice", "join bob", "join carol", "op alice", "alice /creed create Wolves",
				"alice /creed invite bob", "bob /creed join alice", "carol /hideout", "money alice 20000", "alice /hideout", "bob /hideout");
		assertTrue(out.contains("[carol] You do not own a creed!"), out);
		assertTrue(out.endsWith("world created: Hideouts\n[bob] You do not own a creed!\n"), out);
		Files.move(away, schematic);
		out = server.type("alice /hideout", "block Hideouts 0 100 0", "balance alice");
		// 20000 less the 10000 price leaves 10000, and the paste has put a non-air block at 0 100
		// 0.
		assertTrue(out.equals("[alice]  - $10000.0\nblock 1\nalice has 10000.0\n"), out);
		out = server.type("bob /hideout", "alice /hideout");
		// Both owner and member land at -23 101 0 in Hideouts.
		assertTrue(out.contains("bob teleported to Hideouts -23.0 101.0 0.0\n[bob] Teleporting you to your hideout"), out);
		assertTrue(out.contains("alice teleported to Hideouts -23.0 101.0 0.0"), out);
	}
}
