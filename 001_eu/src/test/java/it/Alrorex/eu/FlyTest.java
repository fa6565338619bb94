/*
 * Drives the fly plugin through a test server with scripted commands such as join, cmd and
 * console, and compares the lines each run printed with the expected chat and effects. Each test
 * starts its own server under a distinct name. The restart test edits the saved config first and
 * then restarts, so the plugin has to read the edited text.
 */
package it.Alrorex.eu;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class FlyTest {

	@Test
	public void flyTogglesFlightForAPlayerWithThePermission() throws Exception {
		TestServer server = new TestServer("fly");
		server.run("join Steve flycommand.fly");
		// The first call turns flight on. The second turns it off and also stops flying, so the
		// two asserts only hold in this order.
		assertEquals(asList("[Steve] * allow flight: true", "[Steve] §6§lFlyCommand §b§l» §aFly enabled!"), server.run("cmd Steve fly"));
		assertEquals(asList("[Steve] * allow flight: false", "[Steve] * flying: false", "[Steve] §6§lFlyCommand §b§l» §cFly disabled!"),
				server.run("cmd Steve fly"));
	}

	@Test
	public void flyRefusesAPlayerWithoutThePermissionAndTheConsole() throws Exception {
		TestServer server = new TestServer("fly-refused");
		server.run("join Alex");
		assertEquals(asList("[Alex] §6§lFlyCommand §b§l» §cYou do not have access to that."), server.run("cmd Alex fly"));
		assertEquals(asList("This command can only be run from the game!!"), server.run("console fly"));
	}

	@Test
	public void flycommandShowsTheInfoLine() throws Exception {
		TestServer server = new TestServer("flycommand");
		server.run("join Steve");
		assertEquals(asList("[Steve] §6§lFlyCommand §b§l» §aPlugin version 2.4. §2Created By ExampleDev"), server.run("cmd Steve flycommand"));
	}

	@Test
	public void anEditedConfigIsKeptAndReadAfterARestart() throws Exception {
		TestServer server = new TestServer("fly-restart");
		server.edit("plugins/FlyCommand/config.yml", "Fly enabled!", "Up you go");
		server.restart();
		server.run("join Steve op");
		assertEquals(asList("[Steve] * allow flight: true", "[Steve] §6§lFlyCommand §b§l» §aUp you go"), server.run("cmd Steve fly"));
	}
}
