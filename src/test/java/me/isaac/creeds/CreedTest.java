package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class CreedTest {

	@Test
	void leaderboardListsMostKillsFirstAndResetsKillsWeekly() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "join carol", "op alice", "op carol", "alice /creed create Wolves",
				"carol /creed create Bears", "alice kill carol", "carol kill alice", "carol kill alice", "carol kill alice",
				"alice /creed leaderboard");
		assertTrue(out.endsWith("----- Creed Leaderboard -----\n[alice] Bears: 3 Kills\n[alice] Wolves: 1 Kills\n"), out);
		Calendar weeklyReset = (Calendar) server.server.getPlugin().getClass().getClassLoader()
				.loadClass("me.isaac.creeds.commands.CreateCreed").getField("weeklyReset").get(null);
		assertTrue(weeklyReset.after(Calendar.getInstance()));
		weeklyReset.add(Calendar.DATE, -7);
		out = server.type("alice /creed leaderboard");
		assertTrue(out.contains("Bears: 0 Kills") && out.contains("Wolves: 0 Kills"), out);
		assertEquals(0, StandIn.creedOf("carol").getInt("Kills"));
		assertTrue(server.type("alice kill carol", "alice /creed leaderboard").contains("Wolves: 1 Kills"));
	}
}
