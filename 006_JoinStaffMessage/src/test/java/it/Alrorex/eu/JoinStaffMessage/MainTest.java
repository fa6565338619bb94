/*
 * Covers the join-message plugin, which here also records joins in a database and sends a message
 * on a plugin channel. Most tests leave the database unset, so each join prints extra console
 * lines before the rank lines, and the checks use sublists around them. The last test points a
 * Database at a local MySQL server over JDBC, registers it and reads back the recorded row.
 */
package it.Alrorex.eu.JoinStaffMessage;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class MainTest {

	private static final String CONFIG = "plugins/JoinStaffMessage/config.yml";
	/**
	 * The start of the plugin's database status lines on the console.
	 */
	private static final String DATABASE = "§6[JoinStaffMessage] §5TESTING DATABASE - ";

	/** The console's copy of a broadcast comes after the players'. */
	private static String last(List<String> printed) {
		return printed.get(printed.size() - 1);
	}

	@Test
	public void theLastRankChoosesTheMessagesWhileTheUnconfiguredDatabaseFailsApart() throws Exception {
		TestServer server = new TestServer("ranks");
		assertTrue(server.printed().contains("[console] " + DATABASE + "ERROR..."), server.printed().toString());
		// With no database settings, enabling prints the error line and the join prints a marker.
		// Index 2 is then the server's report that the join handler threw a NullPointerException,
		// and the rank lines still follow at indexes 3 and 4.
		List<String> joined = server.run("join Bob joinmessage.admin joinmessage.vip");
		assertEquals(asList("[Bob] §aWelcome on the server, §eBob§a!", "[console] " + DATABASE + "JOIN A CASO"), joined.subList(0, 2));
		assertTrue(joined.get(2).startsWith("[console] Could not pass event PlayerJoinEvent to JoinStaffMessage v6.5: java.lang.NullPointerException"));
		assertEquals(asList("[Bob] §a§lVIP §fBob §7joined the server", "[console] §a§lVIP §fBob §7joined the server"), joined.subList(3, 5));
		assertEquals(asList("[Bob] §a§lVIP §fBob §7left the server", "[console] §a§lVIP §fBob §7left the server"), server.run("quit Bob"));
	}

	@Test
	public void withUserMessagesARankKeepsItsMessageAndAPlayerWithNoRankGetsUserJoin() throws Exception {
		TestServer server = new TestServer("user-messages");
		server.edit(CONFIG, "EnableUserMessage: false", "EnableUserMessage: true");
		server.restart();
		assertEquals("[console] §a§lVIP §fBob §7joined the server", last(server.run("join Bob joinmessage.vip")));
		assertEquals("[console] §7Carl joined the server", last(server.run("join Carl")));
	}

	@Test
	public void theSwitchesOffLeaveTheServerMessage() throws Exception {
		TestServer server = new TestServer("switches-off");
		server.edit(CONFIG, "InfoPlugin: true", "InfoPlugin: false", "EnableJoinMessage: true",
				"EnableJoinMessage: false", "EnableLightning: true", "EnableLightning: false", "JoinMessageJoin: true", "JoinMessageJoin: false");
		server.restart();
		// The handler report at index 2 is skipped. An op still sees the PermissionsEx notice
		// first, even with the info lines off.
		List<String> joined = server.run("join Steve op");
		assertEquals(asList("[Steve] §6§lJoinStaffMessage 2§b §b» §4§n§lPermissionsEx in beta phase!", "[console] " + DATABASE + "JOIN A CASO"),
				joined.subList(0, 2));
		assertEquals(asList("[Steve] §eSteve joined the game", "[console] §eSteve joined the game"), joined.subList(3, 5));
	}

	@Test
	public void aFounderOpGetsTheInfoLinesLightningAndSendsProva() throws Exception {
		TestServer server = new TestServer("op");
		server.run("join Alex");
		// Alex joins first, and the plugin channel message sent when the op joins is printed for
		// Alex with its bytes as listed.
		List<String> joined = server.run("join Steve op");
		assertEquals(asList("[Steve] §6§lJoinStaffMessage §e§l» §aPlugin version 6.5.",
				"[Steve] §6§lJoinStaffMessage §e§l» §eThanks for using this plugin by @ExampleDev",
				"[Steve] §6§lJoinStaffMessage §e§l» §cPlugin page: §bhttps://plugin-page.example/",
				"[Alex] * plugin message on joinstaffmessage:ch: [0, 5, 80, 82, 79, 86, 65]", "[world] * lightning at 0.0, 64.0, 0.0",
				"[Steve] §aWelcome on the server, §eSteve§a!", "[Steve] §6§lJoinStaffMessage 2§b §b» §4§n§lPermissionsEx in beta phase!"),
				joined.subList(0, 7));
		assertEquals("[console] §4§lFOUNDER §fSteve §7joined the server", last(joined));
	}

	@Test
	public void notifyTellsTheAuthorThatTheServerUsesThePlugin() throws Exception {
		TestServer server = new TestServer("notify");
		assertEquals(asList("[ExampleDev] §aWelcome on the server, §eExampleDev§a!",
				"[ExampleDev] §6§lJoinStaffMessage 2§b §b» §4§lThis server uses your plugin"), server.run("join ExampleDev").subList(0, 2));
	}

	@Test
	public void permissionsUseThePermissionsExPrefix() throws Exception {
		TestServer server = new TestServer("permissions");
		// Only the PermissionsEx quit option is turned on, so only Eve's quit line is checked for
		// the prefix.
		server.edit(CONFIG, "PermissionsQuitMessage: false", "PermissionsQuitMessage: true");
		server.restart();
		server.write("plugins/PermissionsEx/permissions.yml", "users:\n  Eve:\n    prefix: '&c[Admin] '\n");
		server.run("join Eve joinmessage.message");
		assertEquals("[console] §c[Admin] Eve §7left the server", last(server.run("quit Eve")));
	}

	@Test
	public void jsmreloadReloadsForAPlayerWithThePermissionOnly() throws Exception {
		TestServer server = new TestServer("jsmreload");
		server.run("join Alex joinstaffmessage.reload", "join Bob");
		server.edit(CONFIG, "EnableJoinMessage: true", "EnableJoinMessage: false");
		// The order of refusals and the final reload is the same as in the other reload tests, and
		// the edited switch takes effect only after Alex's reload.
		assertEquals(asList("[Alex] §6§lJoinStaffMessage §e§l» §cToo many arguments!", "[Alex] /jsmreload"), server.run("cmd Alex jsmreload x"));
		assertEquals(asList("[Bob] §6§lJoinStaffMessage §e§l» §cYou do not have access to that.",
				"[console] §6[JoinStaffMessage] §4WARN: §eBob§c he is trying to restart the plugin!", "[Bob] /jsmreload"),
				server.run("cmd Bob jsmreload"));
		assertEquals(asList("[console] /jsmreload"), server.run("console jsmreload"));
		assertEquals(asList("[Alex] §6§lJoinStaffMessage §e§l» §9JoinStaffMessage v6.5§a reloaded files",
				"[console] §6[JoinStaffMessage] §eAlex§2 reloaded §9JoinStaffMessage v6.5"), server.run("cmd Alex jsmreload"));
		assertEquals("[console] §eCarl joined the game", last(server.run("join Carl joinmessage.vip")));
	}

	/** Needs the MariaDB that .ci/run (or the README) sets up on this machine. */
	@Test
	public void databasePointedAtThisMachineRecordsEachJoin() throws Exception {
		TestServer server = new TestServer("database");
		// The plugin instance is needed both to build the Database and to register it as a
		// listener.
		Main main = (Main) server.plugin();
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/joinstaffmessage", "jsm", "jsm")) {
			// Removing any earlier row for the test player makes the later read see this join
			// alone.
			PreparedStatement delete = connection.prepareStatement("DELETE FROM jointest WHERE Player = ?");
			delete.setString(1, "DbTester");
			delete.executeUpdate();

			Database database = new Database(main);
			// The fields are set before pluginLoad so it connects with the same local account the
			// test uses.
			database.host = "localhost";
			database.database = "joinstaffmessage";
			database.username = "jsm";
			database.password = "jsm";
			database.pluginLoad();
			// Without registering, the join would never reach the Database. The EXECUTED marker
			// shows its statement ran.
			main.getServer().getPluginManager().registerEvents(database, main);
			assertTrue(server.run("join DbTester").contains("[console] " + DATABASE + "EXECUTED"));

			// Exactly one row with JoinPlayer 1 must exist: one join, recorded once.
			PreparedStatement select = connection.prepareStatement("SELECT JoinPlayer FROM jointest WHERE Player = ?");
			select.setString(1, "DbTester");
			ResultSet rows = select.executeQuery();
			assertTrue(rows.next());
			assertEquals(1, rows.getInt(1));
			assertFalse(rows.next());
		}
	}
}
