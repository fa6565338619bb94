/*
 * Checks that the bossbar plugin keeps an invisible named entity ahead of each joined player. It
 * does this with spawn and destroy packets printed for that player alone, respawns the entity as
 * the player moves, and stops once they quit.
 */
package it.Alrorex.eu;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class BossbarTest {

	/**
	 * The id is passed in because each new bar gets the next number: 1 at join, 2 after the move.
	 */
	private static String spawn(String name, int id, String at) {
		return "[" + name + "] * PacketPlayOutSpawnEntityLiving: entity " + id + ", name §6§lWelcome §b" + name
				+ " §6on the server!, invisible true, at " + at;
	}

	@Test
	public void aJoiningPlayerHasABarAheadOfTheirViewUntilTheyQuit() throws Exception {
		TestServer server = new TestServer("bossbar");
		assertEquals(asList(spawn("Steve", 1, "0.0, 64.0, 20.0"), "[Steve] §eSteve joined the game", "[console] §eSteve joined the game"),
				server.run("join Steve"));
		// At yaw 0 the first bar sits 20 along +z. After facing yaw 90 with pitch 45 and waiting
		// 20 ticks, bar 1 is destroyed and bar 2 spawns 20 × cos 45 ≈ 14.14 toward -x, with the
		// height kept at 64.0.
		assertEquals(asList("[Steve] * PacketPlayOutEntityDestroy: entities [1]", spawn("Steve", 2, "-14.14, 64.0, 0.0")),
				server.run("move Steve 0 64 0 90 45", "tick 20"));
		server.run("join Alex");
		assertEquals("[Steve] * PacketPlayOutEntityDestroy: entities [2]", server.run("quit Steve").get(0));
		// Forty ticks print four lines, all for Alex, so nothing more is sent for the player who
		// quit.
		List<String> later = server.run("tick 40");
		assertEquals(4, later.size());
		assertTrue(later.stream().allMatch(line -> line.startsWith("[Alex] * ")), later.toString());
	}

	@Test
	public void aPlayerOnlineBeforeTheEnableGetsABarAtEnable() throws Exception {
		TestServer server = new TestServer("bossbar-online", "join Steve");
		assertTrue(server.printed().contains(spawn("Steve", 1, "0.0, 64.0, 20.0")), server.printed().toString());
	}

	@Test
	public void bossbarShowsTheInfoLine() throws Exception {
		TestServer server = new TestServer("bossbar-command");
		server.run("join Steve");
		assertEquals(asList("[Steve] §6§lBossBar §b§l» §aPlugin version 1.0. §2Created By PluginAuthor"), server.run("cmd Steve bossbar"));
	}
}
