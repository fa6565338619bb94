/*
 * Checks the portal plugin: entering a portal pushes the player back against their view and, ten
 * ticks later, makes them run the configured command. The reload command reads a rewritten config
 * and also prints a credit line.
 */
package it.Alrorex.eu.PortalsCommand;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class MainTest {

	@Test
	public void aPortalPushesThePlayerBackAndRunsTheCommandTenTicksLater() throws Exception {
		TestServer server = new TestServer("portal");
		server.run("join Steve", "move Steve 5 64 5 90 0");
		// Facing yaw 90, the view is (-1, 0, 0) and the push is (2.0, 0, 0), twice the view
		// reversed. Tick 9 prints nothing, and the tenth tick runs /spawn, which this server does
		// not know.
		assertEquals(asList("[Steve] * velocity 2.0, 0.0, 0.0"), server.run("portal Steve"));
		assertEquals(emptyList(), server.run("tick 9"));
		assertEquals(asList("[Steve] * runs /spawn", "[Steve] Unknown command. Type \"/help\" for help."), server.run("tick 1"));
	}

	@Test
	public void pcreloadReadsTheEditedConfig() throws Exception {
		TestServer server = new TestServer("pcreload");
		server.run("join Alex portalscommand.reload");
		// The whole config becomes one Command line, so the portal runs /pcreload only if the
		// reload read the file again.
		server.write("plugins/PortalsCommand/config.yml", "Command: 'pcreload'");
		assertEquals(asList("[Alex] §6§lPortalsCommand§e » §9PortalsCommand v1.0§a reloaded files",
				"[Alex] §6§lPortalsCommand§e » §aCreated By §oPluginAuthor",
				"[console] §6[PortalsCommand] §eAlex§2 reloaded §9PortalsCommand v1.0"), server.run("cmd Alex pcreload"));
		server.run("portal Alex");
		assertEquals("[Alex] * runs /pcreload", server.run("tick 10").get(0));
	}

	@Test
	public void pcreloadRefusesArgumentsPlayersWithoutThePermissionAndTheConsole() throws Exception {
		TestServer server = new TestServer("pcreload-refused");
		server.run("join Alex portalscommand.reload", "join Bob");
		assertEquals(asList("[Alex] §6§lPortalsCommand§e » §cToo many arguments!", "[Alex] /pcreload"), server.run("cmd Alex pcreload x"));
		assertEquals(asList("[Bob] §6§lPortalsCommand§e » §cYou do not have access to that.",
				"[Bob] §6§lPortalsCommand§e » §aCreated By §oPluginAuthor",
				"[console] §6[PortalsCommand] §4WARN: §eBob§c he is trying to restart the plugin!", "[Bob] /pcreload"),
				server.run("cmd Bob pcreload"));
		assertEquals(asList("[console] /pcreload"), server.run("console pcreload"));
	}
}
