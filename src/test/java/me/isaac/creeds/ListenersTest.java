/*
 * Checks the creed listeners through StandIn.wolves, where alice and bob share a creed and carol
 * is outside it: blocked melee and arrows between mates, creed chat, public chat tags and kill
 * counts.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ListenersTest {

	@Test
	void creedMatesCannotHurtEachOtherByMeleeOrArrow() throws Exception {
		StandIn server = StandIn.wolves();
		// Hitting a mate is cancelled with a message and a small push of the attacker, while the
		// hit on carol goes through.
		String out = server.type("alice hit bob", "alice hit carol");
		assertTrue(out.startsWith("[alice] You cannot attack teammates!\nvelocity of alice set to (0.00, 0.20, -0.30)\n"), out);
		assertTrue(out.contains("alice hit carol") && !out.contains("alice hit bob"), out);
		// alice's arrow carries her UUID as its name, so it does not hurt bob; carol's arrow does,
		// giving the one hit.
		out = server.type("bob tp 0 64 5", "alice shoot", "wait 1", "carol shoot", "wait 1");
		assertTrue(out.endsWith("Arrow hit bob\n"), out);
		assertFalse(out.replaceFirst("Arrow hit bob", "").contains("Arrow hit"), out);
	}

	@Test
	void creedChatGoesToOnlineMembersOnlyUntilToggledOff() throws Exception {
		StandIn server = StandIn.wolves();
		// Creed chat reaches alice and bob but not carol, and toggling it off returns to the
		// normal format.
		String out = server.type("alice /creed chat", "alice say hi");
		assertEquals("[alice] You have joined the creed chat!\n[alice] [Creed] alice: hi\n[bob] [Creed] alice: hi\n", out);
		out = server.type("alice /creed chat", "carol say hi");
		assertTrue(out.contains("[alice] You have left the creed chat!") && out.contains("[bob] <carol> hi"), out);
	}

	@Test
	void publicChatOfAMemberIsTaggedWithTheCreedName() throws Exception {
		// Every online player sees bob's public line prefixed with his creed's name.
		String out = StandIn.wolves().type("bob say hello");
		assertEquals("[alice] [Wolves] bob: hello\n[bob] [Wolves] bob: hello\n[carol] [Wolves] bob: hello\n", out);
	}

	@Test
	void killAddsOneToTheKillersCreed() throws Exception {
		StandIn server = StandIn.wolves();
		// bob's kill counts for alice's creed, carol's counts for none, and alice's adds one more:
		// 2.
		server.type("bob kill carol", "carol kill alice", "alice kill carol");
		assertEquals(2, StandIn.creedOf("alice").getInt("Kills"));
	}
}
