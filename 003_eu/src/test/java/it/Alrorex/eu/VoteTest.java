/*
 * Checks that the vote command sends a player five configured lines, three prefixed messages
 * between two rule lines, while the console gets only the usage line.
 */
package it.Alrorex.eu;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class VoteTest {

	@Test
	public void voteSendsTheFiveConfigLinesToAPlayerAndTheUsageToTheConsole() throws Exception {
		TestServer server = new TestServer("vote");
		server.run("join Steve");
		assertEquals(asList("[Steve] §6§m------------------------------", "[Steve] §6§lVote §b§l» §aVote for the server every day!",
				"[Steve] §6§lVote §b§l» §eLink: §bhttps://vote.example/", "[Steve] §6§lVote §b§l» §aThanks for your support!",
				"[Steve] §6§m------------------------------"), server.run("cmd Steve vote"));
		assertEquals(asList("[console] /vote"), server.run("console vote"));
	}
}
