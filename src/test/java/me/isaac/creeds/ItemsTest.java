/*
 * Checks the /items commands and the use of each item through StandIn console lines. Item use goes
 * through listeners, so several checks also require that the server never prints "Could not pass",
 * Bukkit's report of an exception thrown by a listener.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemsTest {

	@Test
	void itemsListGetAndGive() throws Exception {
		// Partial names work: Rope gives the Rope Dart and Smoke is given to bob.
		String out = new StandIn().type("join alice", "join bob", "alice /items list", "alice /items get Rope",
				"alice /items give bob Smoke", "inv alice", "inv bob");
		assertTrue(out.contains("[alice] Smoke\n[alice] Rope Dart\n[alice] Small Satchel\n[alice] Large Satchel\n"), out);
		assertTrue(out.contains("alice [0*] LEASH:0 x1 \"Rope Dart\" [Drag your enemies towards you]"), out);
		assertTrue(out.contains("bob [0*] INK_SACK:9 x1 \"Smoke\""), out);
	}

	/**
	 * While the satchel is open, the click on 9 is cancelled, and the stacks placed in it are
	 * stored in its lore in the ItemDecoder form, with an entry for each empty slot too.
	 */
	@Test
	void satchelKeepsWhatIsPutInItsLoreAndGuardsItself() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "alice /items get Small", "alice /items get Rope", "alice use", "alice click 10",
				"alice click 9", "alice click 5", "alice close", "inv alice");
		assertTrue(out.contains("alice's click on 9 was cancelled") && !out.contains("Could not pass"), out);
		assertTrue(out.contains("alice [0*] CHEST:0 x1 \"Small Satchel\" [- LEASH:0 x1 | Rope Dart | Drag your enemies towards you, - NULL"), out);
		// Reopening rebuilds the rope from the lore, shown in slot 0.
		assertEquals("alice opened Small Satchel: [0] LEASH:0 x1 \"Rope Dart\" [Drag your enemies towards you]\n", server.type("alice use"));
		out = server.type("alice close", "alice /items get Large", "alice hold 1", "alice use", "alice click 28");
		// The Large Satchel opens under the title Satchel and cancels the click on 28.
		assertTrue(out.endsWith("a Large\nalice opened Satchel:\nalice's click on 28 was cancelled\n"), out);
	}

	/**
	 * bob stands 5 blocks from alice; one tick after use the egg hits and bob is pulled at speed 4
	 * toward her. An immediate second use throws nothing, and 200 ticks later bob, now 25 blocks
	 * away, is hit but not pulled.
	 */
	@Test
	void ropeDartPullsAHitPlayerInReachOncePerCooldown() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "join bob", "alice /items get Rope", "bob tp 0 64 5", "alice use", "wait 1");
		assertTrue(out.contains("velocity of bob set to (0.00, 0.00, -4.00)"), out);
		assertFalse(server.type("alice use", "wait 1").contains("Egg hit"));
		out = server.type("wait 200", "bob tp 0 64 25", "alice use", "wait 1");
		assertTrue(out.contains("Egg hit bob") && !out.contains("velocity"), out);
	}

	/**
	 * Of two Smoke, use leaves one; alice stays hidden for 100 ticks, five seconds at 20 ticks a
	 * second, and using a plain block throws nothing.
	 */
	@Test
	void smokeUsesOneAndHidesTheUserForFiveSeconds() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "join bob", "alice /items get Smoke", "alice /items get Smoke", "alice use", "inv alice");
		assertTrue(out.contains("bob sees CLOUD x1000 at world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("alice hidden from bob") && out.contains("alice [0*] INK_SACK:9 x1 \"Smoke\""), out);
		assertFalse(server.type("wait 99").contains("alice shown to bob"));
		assertTrue(server.type("wait 1").contains("alice shown to bob"));
		assertFalse(server.type("give alice stone", "alice hold 1", "alice use").contains("Could not pass"));
	}

	@Test
	void keyShapeCraftsTheAncientCrateKey() throws Exception {
		StandIn server = new StandIn();
		// The nine cells are the grid row by row with - for empty; leaving out one bone yields
		// nothing.
		assertTrue(server.type("join alice", "alice craft iron_ingot - - tripwire_hook bone bone iron_ingot - -")
				.contains("alice can craft TRIPWIRE_HOOK:0 x1 \"Ancient Crate Key\""));
		assertTrue(server.type("alice craft iron_ingot - - tripwire_hook bone - iron_ingot - -").contains("alice can craft nothing"));
	}
}
