/*
 * Drives the Contractor menu through StandIn console lines: with one player online all three head
 * slots name that player, a head click is cancelled, slot 0 closes, and after a quit and a join
 * the heads follow whoever is online.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ContractsTest {

	/**
	 * Brackets are escaped because this is spliced into regexes; %1$s is the one name expected in
	 * slots 3 to 5.
	 */
	private static final String HEADS = "\\[3\\] SKULL_ITEM:3 x1 \"%1$s\" \\[4\\] SKULL_ITEM:3 x1 \"%1$s\" \\[5\\] SKULL_ITEM:3 x1 \"%1$s\"";

	@Test
	void contractorShowsHeadsOfOnlinePlayersReadOnlyUntilReset() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "spawn Assassin Contractor", "alice useon Assassin Contractor", "alice click 4",
				"alice click 0", "alice /resetcontracts");
		assertTrue(out.matches("(?s).*alice opened Contracts: \\[0\\] STAINED_GLASS_PANE:14 x1 \"Close\".*" + String.format(HEADS, "alice") + ".*"), out);
		assertTrue(out.contains("alice's click on 4 was cancelled\nalice closed Contracts\n"), out);
		assertTrue(out.contains("[alice] Contracted Players reset!"), out);
		// Quitting drops alice from the registered players, so bob's menu holds only bob's head.
		out = server.type("quit alice", "join bob", "bob useon Assassin Contractor");
		assertTrue(out.matches("(?s).*" + String.format(HEADS, "bob") + ".*"), out);
	}
}
