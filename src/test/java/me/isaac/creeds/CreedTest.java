/*
 * Runs the /creed subcommands as StandIn console lines and checks both the chat each player
 * receives and the creed YAML kept under plugins/Creeds/Creeds, one file per owner UUID. Each test
 * starts from a cleaned folder, most from StandIn.wolves, so names, ranks and file contents are
 * known in advance. Many outputs are compared whole, so changing any message text or the order of
 * messages breaks these tests.
 */
package me.isaac.creeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Calendar;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CreedTest {

	/**
	 * Path of bob's rank in a creed file: members are keyed by UUID under Players, with values
	 * such as Leader, Officer or Member.
	 */
	private static final String BOB = "Players." + StandIn.id("bob");

	/**
	 * Without creed.admin the help ends at the donator line; granting it appends the admin header
	 * and /creed creeds as the last two lines.
	 */
	@Test
	void helpShowsTheAdminPartOnlyWithCreedAdmin() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join bob", "bob /creed");
		assertTrue(out.contains("[bob] /creed delete - Donator Only!") && !out.contains("Admin"), out);
		assertTrue(server.type("perm bob creed.admin", "bob /creed").endsWith("[bob] ----- Admin Commands -----\n[bob] /creed creeds\n"));
	}

	@Test
	void createNeedsCreedCreateAndWritesTheCreedFileOnce() throws Exception {
		StandIn server = new StandIn();
		// The join line is stripped so only the refusal is compared; the creed file was never
		// written, so it reads with no Name.
		assertEquals("[bob] You dont have permission for this command!\n", server.type("join bob", "bob /creed create Foxes").replace("bob joined\n", ""));
		assertNull(StandIn.creedOf("bob").getString("Name"));
		// The second create is refused because bob already leads Foxes, so the file keeps Foxes
		// and never becomes Bears.
		String out = server.type("perm bob creed.create", "bob /creed create Foxes", "bob /creed create Bears");
		assertEquals("[bob] Creed Created!\n[bob] You are already in a creed!\n", out);
		YamlConfiguration creed = StandIn.creedOf("bob");
		assertEquals("Foxes", creed.getString("Name"));
		assertEquals("Leader", creed.getString(BOB));
		// A new creed starts at level 1, which with a cap of level times five allows five players.
		assertEquals(1, creed.getInt("Level"));
	}

	@Test
	void inviteSendsAcceptAndDenyButNotToTheOfflineOrMembers() throws Exception {
		StandIn server = StandIn.wolves();
		// carol is online and in no creed, so she gets the join and deny commands; dave never
		// joined; bob is already a member.
		String out = server.type("alice /creed invite carol", "alice /creed invite dave", "alice /creed invite bob");
		assertTrue(out.contains("[carol] [Accept][Deny] (/creed join alice) (/creed deny alice)\n[alice] You have invited carol to the Creed!"), out);
		assertTrue(out.contains("[alice] That player is not online!") && out.endsWith("[alice] That player is already in the creed!\n"), out);
	}

	/**
	 * An invitation is needed for both join and deny, deny uses it up, and an offline inviter is
	 * reported before the invitation is looked at.
	 */
	@Test
	void joinAndDenyOnlyWhenInvited() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "join bob", "join carol", "op alice", "alice /creed create Wolves", "alice /creed invite bob",
				"carol /creed join alice", "carol /creed deny alice", "bob /creed deny alice", "bob /creed join alice");
		assertTrue(out.endsWith("[carol] You were not invited to this creed!\n[carol] You were not invited to this creed!\n"
				+ "[bob] You have declined alice's Creed\n[bob] You were not invited to this creed!\n"), out);
		out = server.type("alice /creed invite bob", "bob /creed join alice");
		assertTrue(out.endsWith("[bob] You have joined alice's Creed\n"), out);
		assertEquals("Member", StandIn.creedOf("alice").getString(BOB));
		// carol still holds an invitation, yet with alice gone both commands answer that the
		// player is not online.
		server.type("alice /creed invite carol", "quit alice");
		assertEquals("[carol] That player is not online!\n[carol] That player is not online!\n", server.type("carol /creed join alice", "carol /creed deny alice"));
	}

	/**
	 * At level 1 the cap is 5: alice, bob, p1, p2 and p3. carol was invited while there were four,
	 * yet her join is refused, so the cap is checked again at join as well as at invite.
	 */
	@Test
	void inviteAndJoinRefusedOnceTheCreedHoldsLevelTimesFive() throws Exception {
		StandIn server = StandIn.wolves();
		for (String name : new String[] {"p1", "p2"}) {
			server.type("join " + name, "alice /creed invite " + name, name + " /creed join alice");
		}
		server.type("join p3", "alice /creed invite p3", "alice /creed invite carol", "p3 /creed join alice", "join p4");
		String out = server.type("carol /creed join alice", "alice /creed invite p4");
		assertEquals("[carol] Creed Error: Oscar\n[alice] Creed Error: Oscar\n", out);
		assertEquals(5, StandIn.creedOf("alice").getConfigurationSection("Players").getKeys(false).size());
	}

	/**
	 * A rank moves one step between Member and Officer and stops at each end.
	 */
	@Test
	void promoteAndDemoteMoveBetweenMemberAndOfficer() throws Exception {
		StandIn server = StandIn.wolves();
		String out = server.type("alice /creed promote bob", "alice /creed promote bob");
		assertEquals("[alice] You have promoted bob to Officer\n[bob] You have been promoted to Officer!\n"
				+ "[alice] Player cannot be promoted anymore!\n", out);
		assertEquals("Officer", StandIn.creedOf("alice").getString(BOB));
		out = server.type("alice /creed demote bob", "alice /creed demote bob");
		assertEquals("[alice] You have demoted bob to Member!\n[bob] You have been demoted to Member!\n"
				+ "[alice] Player cannot be demoted anymore!\n", out);
		assertEquals("Member", StandIn.creedOf("alice").getString(BOB));
		assertEquals("[alice] That player is not online!\n[alice] That player is not online!\n", server.type("alice /creed promote dave", "alice /creed demote dave"));
		// carol is online but not in the creed, so these promote and demote attempts print nothing
		// at all, and so does her demote of bob.
		assertEquals("", server.type("alice /creed promote carol", "alice /creed demote carol", "carol /creed demote bob"));
	}

	/**
	 * bob, a member with op, is refused owner commands, yet his create of Bears succeeds because
	 * he owns no creed.
	 */
	@Test
	void kickLeaveAndDelete() throws Exception {
		StandIn server = StandIn.wolves();
		String refused = "[bob] You do not own this creed, or are not in one!\n";
		assertEquals(refused + refused + refused + "[bob] Creed Created!\n[alice] That player is not online!\n",
				server.type("op bob", "bob /creed kick alice", "bob /creed rename Foxes", "bob /creed upgrade", "bob /creed create Bears", "alice /creed kick dave"));
		// Removing bob's Bears file means he again owns no creed when alice kicks him.
		new File("plugins/Creeds/Creeds/" + StandIn.id("bob") + ".yml").delete();
		assertTrue(server.type("alice /creed kick bob").contains("[bob] You have been kicked from the creed!"));
		assertNull(StandIn.creedOf("alice").getString(BOB));
		assertTrue(server.type("alice /creed invite bob", "bob /creed join alice", "bob /creed leave").endsWith("[bob] You have left the creed!\n"));
		assertNull(StandIn.creedOf("alice").getString(BOB));
		// The second delete finds no file and answers that the creed does not exist.
		assertEquals("[alice] Creed has been deleted!\n[alice] This creed doesnt exist!\n", server.type("alice /creed delete", "alice /creed delete"));
	}

	/**
	 * info with no name shows the caller's creed; with a name it looks the creed up by name, for
	 * callers outside any creed too.
	 */
	@Test
	void infoRenameAndTheAdminListOfCreeds() throws Exception {
		StandIn server = StandIn.wolves();
		String info = "[%1$s] ----- Creed Info -----\n[%1$s] Creed Name: Wolves\n[%1$s] Creed Level: 1\n[%1$s] Players:\n[%1$s]    alice\n[%1$s]    bob\n";
		assertEquals(String.format(info, "bob"), server.type("bob /creed info"));
		assertEquals("[carol] You are not in a creed!\n" + String.format(info, "carol"), server.type("carol /creed info", "carol /creed info Wolves"));
		assertEquals("[alice] Creed renamed to Lions\n", server.type("alice /creed rename Lions"));
		assertEquals("[bob] You dont have permissions for this command!\n", server.type("bob /creed creeds"));
		// The admin list shows each creed as owner name, then creed name.
		assertEquals("[alice] ----- Creeds -----\n[alice] alice: Lions\n", server.type("alice /creed creeds"));
		// A create with no name from carol must not stop info from finding Lions by name.
		assertTrue(server.type("op carol", "carol /creed create", "bob /creed info Lions").endsWith(String.format(info, "bob").replace("Wolves", "Lions")));
	}

	/**
	 * Costs come from Config.yml: 2000 for level 2 and 5000 for level 3. At balance 0 the first
	 * upgrade is refused; from 7000, 2000 leaves 5000, then 5000 leaves 0, and at level 3 the
	 * refusal takes nothing.
	 */
	@Test
	void upgradeIsPaidFromConfigCostsUpToLevelThree() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "op alice", "alice /creed create Wolves", "alice /creed upgrade", "money alice 7000",
				"alice /creed upgrade", "balance alice");
		assertTrue(out.endsWith("[alice] You do not have enough money to upgrade your creed!\n[alice]  - $2000.0\n[alice] Creed upgraded!\nalice has 5000.0\n"), out);
		out = server.type("alice /creed upgrade", "alice /creed upgrade", "balance alice");
		assertEquals("[alice]  - $5000.0\n[alice] Creed upgraded!\n[alice] Creed is max level!\nalice has 0.0\n", out);
		assertEquals(3, StandIn.creedOf("alice").getInt("Level"));
	}

	/**
	 * Bears has 3 kills and Wolves 1, so Bears is listed first.
	 */
	@Test
	void leaderboardListsMostKillsFirstAndResetsKillsWeekly() throws Exception {
		StandIn server = new StandIn();
		String out = server.type("join alice", "join carol", "op alice", "op carol", "alice /creed create Wolves",
				"carol /creed create Bears", "alice kill carol", "carol kill alice", "carol kill alice", "carol kill alice",
				"alice /creed leaderboard");
		assertTrue(out.endsWith("----- Creed Leaderboard -----\n[alice] Bears: 3 Kills\n[alice] Wolves: 1 Kills\n"), out);
		// The field is reached through the plugin's class loader and reflection, since the plugin
		// classes are loaded separately from this test.
		Calendar weeklyReset = (Calendar) server.server.getPlugin().getClass().getClassLoader()
				.loadClass("me.isaac.creeds.commands.CreateCreed").getField("weeklyReset").get(null);
		assertTrue(weeklyReset.after(Calendar.getInstance()));
		// Moving the reset a week back puts it in the past, so the next leaderboard zeroes the
		// kills of both creeds and writes 0 to the files.
		weeklyReset.add(Calendar.DATE, -7);
		out = server.type("alice /creed leaderboard");
		assertTrue(out.contains("Bears: 0 Kills") && out.contains("Wolves: 0 Kills"), out);
		assertEquals(0, StandIn.creedOf("carol").getInt("Kills"));
		// After the reset, kills count up again from 0.
		assertTrue(server.type("alice kill carol", "alice /creed leaderboard").contains("Wolves: 1 Kills"));
	}
}
