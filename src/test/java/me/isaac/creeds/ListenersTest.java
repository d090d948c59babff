package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ListenersTest {

	/** alice leads Wolves with bob in it; carol is in no creed. */
	private static StandIn wolves() throws Exception {
		StandIn server = new StandIn();
		server.type("join alice", "join bob", "join carol", "op alice", "alice /creed create Wolves", "alice /creed invite bob",
				"bob /creed join alice");
		return server;
	}

	@Test
	void creedMatesCannotHurtEachOtherByMeleeOrArrow() throws Exception {
		StandIn server = wolves();
		String out = server.type("alice hit bob", "alice hit carol");
		assertTrue(out.startsWith("[alice] You cannot attack teammates!\nvelocity of alice set to (0.00, 0.20, -0.30)\n"), out);
		assertTrue(out.contains("alice hit carol") && !out.contains("alice hit bob"), out);
		out = server.type("bob tp 0 64 5", "alice shoot", "wait 1", "carol shoot", "wait 1");
		assertTrue(out.endsWith("Arrow hit bob\n"), out);
		assertFalse(out.replaceFirst("Arrow hit bob", "").contains("Arrow hit"), out);
	}
}
