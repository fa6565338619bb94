/*
 * Covers the join-message plugin. A player's permissions pick a rank, whose join and quit lines
 * are broadcast after a welcome line to the joining player, and config switches turn off the info
 * lines, lightning and custom messages. Tests that change settings edit the config and then either
 * restart or run the reload command.
 */
package it.Alrorex.eu.JoinStaffMessage;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class MainTest {

	private static final String CONFIG = "plugins/JoinStaffMessage/config.yml";

	/** The console's copy of a broadcast comes after the players'. */
	private static String last(List<String> printed) {
		return printed.get(printed.size() - 1);
	}

	@Test
	public void theLastRankAPlayerHoldsChoosesTheJoinAndQuitMessages() throws Exception {
		TestServer server = new TestServer("ranks");
		// Holding both admin and vip gives the VIP lines, so a later matching rank wins over an
		// earlier one. Carl holds no rank permission and gets the server's default line.
		assertEquals(asList("[Bob] §aWelcome on the server, §eBob§a!", "[Bob] §a§lVIP §fBob §7joined the server",
				"[console] §a§lVIP §fBob §7joined the server"), server.run("join Bob joinmessage.admin joinmessage.vip"));
		assertEquals(asList("[Bob] §a§lVIP §fBob §7left the server", "[console] §a§lVIP §fBob §7left the server"), server.run("quit Bob"));
		assertEquals(asList("[Carl] §aWelcome on the server, §eCarl§a!", "[Carl] §eCarl joined the game", "[console] §eCarl joined the game"),
				server.run("join Carl"));
	}

	@Test
	public void withUserMessagesARankKeepsItsMessagesAndAPlayerWithNoRankGetsUserJoinAndUserQuit() throws Exception {
		TestServer server = new TestServer("user-messages");
		server.edit(CONFIG, "EnableUserMessage: false", "EnableUserMessage: true");
		server.restart();
		assertEquals("[console] §a§lVIP §fBob §7joined the server", last(server.run("join Bob joinmessage.vip")));
		assertEquals("[console] §a§lVIP §fBob §7left the server", last(server.run("quit Bob")));
		assertEquals("[console] §7Carl joined the server", last(server.run("join Carl")));
		assertEquals("[console] §7Carl left the server", last(server.run("quit Carl")));
	}

	@Test
	public void anOpGetsTheInfoLinesAndLightningAndTheFounderMessage() throws Exception {
		TestServer server = new TestServer("op");
		// An op sees three info lines, then lightning strikes at their spot before the welcome.
		// The lightning permission alone gives no info lines, so Dan's first line is the welcome.
		assertEquals(asList("[Steve] §6§lJoinStaffMessage 2§b » §aPlugin version 5.2.",
				"[Steve] §6§lJoinStaffMessage 2§b » §eThanks for using this plugin by @ExampleDev",
				"[Steve] §6§lJoinStaffMessage 2§b » §cPlugin page: §bhttps://plugin-page.example/", "[world] * lightning at 0.0, 64.0, 0.0",
				"[Steve] §aWelcome on the server, §eSteve§a!", "[Steve] §4§lFOUNDER §fSteve §7joined the server",
				"[console] §4§lFOUNDER §fSteve §7joined the server"), server.run("join Steve op"));
		assertEquals("[Dan] §aWelcome on the server, §eDan§a!", server.run("join Dan joinmessage.lightning").get(0));
	}

	@Test
	public void theSwitchesOffLeaveTheServerMessages() throws Exception {
		TestServer server = new TestServer("switches-off");
		// Each pair replaces the first text with the second, turning five switches off. After the
		// restart, join and quit fall back to the server's default lines.
		server.edit(CONFIG, "InfoPlugin: true", "InfoPlugin: false", "EnableJoinMessage: true",
				"EnableJoinMessage: false", "EnableQuitMessage: true", "EnableQuitMessage: false", "EnableLightning: true",
				"EnableLightning: false", "JoinMessageJoin: true", "JoinMessageJoin: false");
		server.restart();
		assertEquals(asList("[Steve] §eSteve joined the game", "[console] §eSteve joined the game"), server.run("join Steve op"));
		assertEquals(asList("[Steve] §eSteve left the game", "[console] §eSteve left the game"), server.run("quit Steve"));
	}

	@Test
	public void notifyTellsTheAuthorThatTheServerUsesThePlugin() throws Exception {
		TestServer server = new TestServer("notify");
		// Joining under that particular name adds a line for that player after the welcome, and
		// subList limits the check to those two lines.
		assertEquals(asList("[ExampleDev] §aWelcome on the server, §eExampleDev§a!",
				"[ExampleDev] §6§lJoinStaffMessage 2§b §b» §4§lThis server uses your plugin"), server.run("join ExampleDev").subList(0, 2));
	}

	@Test
	public void permissionsUseThePermissionsExPrefixElseTheUserMessages() throws Exception {
		TestServer server = new TestServer("permissions");
		// With the PermissionsEx options on, a holder of joinmessage.message gets the prefix from
		// the permissions file, with & codes turned into section codes, before the name. Carl
		// holds the permission but has no prefix entry, so his name stands alone. Dan lacks the
		// permission and gets the user line.
		server.edit(CONFIG, "PermissionsJoinMessage: false", "PermissionsJoinMessage: true",
				"PermissionsQuitMessage: false", "PermissionsQuitMessage: true", "EnableUserMessage: false", "EnableUserMessage: true");
		server.restart();
		server.write("plugins/PermissionsEx/permissions.yml", "users:\n  Eve:\n    prefix: '&c[Admin] '\n");
		assertEquals("[console] §c[Admin] Eve §7joined the server", last(server.run("join Eve joinmessage.message")));
		assertEquals("[console] §c[Admin] Eve §7left the server", last(server.run("quit Eve")));
		assertEquals("[console] Carl §7joined the server", last(server.run("join Carl joinmessage.message")));
		assertEquals("[console] §7Dan joined the server", last(server.run("join Dan")));
	}

	@Test
	public void jsmreloadReloadsForAPlayerWithThePermissionOnly() throws Exception {
		TestServer server = new TestServer("jsmreload");
		server.run("join Alex joinstaffmessage.reload", "join Bob");
		server.edit(CONFIG, "EnableJoinMessage: true", "EnableJoinMessage: false");
		// An argument is refused with the usage line. A player without the permission is refused
		// and the console is warned, and the console itself only gets the usage. Only Alex's last
		// call reloads, which is why Carl's vip join then gets the default line from the edited
		// config.
		assertEquals(asList("[Alex] §6§lJoinStaffMessage§e » §cToo many arguments!", "[Alex] /jsmreload"), server.run("cmd Alex jsmreload x"));
		assertEquals(asList("[Bob] §6§lJoinStaffMessage§e » §cYou do not have access to that.",
				"[console] §6[JoinStaffMessage] §4WARN: §eBob§c he is trying to restart the plugin!", "[Bob] /jsmreload"),
				server.run("cmd Bob jsmreload"));
		assertEquals(asList("[console] /jsmreload"), server.run("console jsmreload"));
		assertEquals(asList("[Alex] §6§lJoinStaffMessage§e » §9JoinStaffMessage v5.2§a reloaded files",
				"[console] §6[JoinStaffMessage] §eAlex§2 reloaded §9JoinStaffMessage v5.2"), server.run("cmd Alex jsmreload"));
		assertEquals("[console] §eCarl joined the game", last(server.run("join Carl joinmessage.vip")));
	}
}
