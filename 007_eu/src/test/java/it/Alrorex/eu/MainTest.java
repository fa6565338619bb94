/*
 * Tests the crafting-reward plugin's reward and its reload command on the test server. Reload
 * reads an edited config without a restart. The refusal cases cover an extra argument, a missing
 * permission and the console.
 */
package it.Alrorex.eu;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class MainTest {

	private static final String PREFIX = "§6§lRewardsCrafting §b» ";

	@Test
	public void craftingASlotItemRewardsTheCrafter() throws Exception {
		TestServer server = new TestServer("crafting");
		server.run("join Steve");
		List<String> printed = server.run("craft Steve DIAMOND_SWORD");
		assertEquals("[Steve] " + PREFIX + "§aYou crafted §eDIAMOND_SWORD§a: here is your reward!", printed.get(0));
		// Only the first line and the given item are checked, so the broadcasts and sounds can
		// change without failing this test.
		assertTrue(printed.contains("[Steve] * gets 1 DIAMOND"), printed.toString());
	}

	@Test
	public void rcreloadReadsTheEditedConfig() throws Exception {
		TestServer server = new TestServer("rcreload");
		server.run("join Alex rewardscrafting.reload");
		// The config is edited after start-up, so only the reload can make the sword's reward an
		// ANVIL instead of a DIAMOND.
		server.edit("plugins/RewardsCrafting/config.yml", "ItemRewards1: DIAMOND", "ItemRewards1: ANVIL");
		assertEquals(asList("[Alex] §6RewardsCrafting§b » §9RewardsCrafting v2.0§a reloaded files",
				"[console] §6[RewardsCrafting] §eAlex§2 reloaded §9RewardsCrafting v2.0"), server.run("cmd Alex rcreload"));
		assertTrue(server.run("craft Alex DIAMOND_SWORD").contains("[Alex] * gets 1 ANVIL"));
	}

	@Test
	public void rcreloadRefusesArgumentsPlayersWithoutThePermissionAndTheConsole() throws Exception {
		TestServer server = new TestServer("rcreload-refused");
		server.run("join Alex rewardscrafting.reload", "join Bob");
		// An argument is refused with the usage line. A player without the permission is refused
		// and the console warned, and the console only sees the usage.
		assertEquals(asList("[Alex] §6RewardsCrafting§b » §cToo many arguments!", "[Alex] /rcreload"), server.run("cmd Alex rcreload x"));
		assertEquals(asList("[Bob] §6RewardsCrafting§b » §cYou do not have access to that.",
				"[console] §6[RewardsCrafting] §4WARN: §eBob§c he is trying to restart the plugin!", "[Bob] /rcreload"),
				server.run("cmd Bob rcreload"));
		assertEquals(asList("[console] /rcreload"), server.run("console rcreload"));
	}

	@Test
	public void notifyTellsTheAuthorThatTheServerUsesThePlugin() throws Exception {
		TestServer server = new TestServer("notify");
		assertEquals(asList("[ExampleDev] §6§lJoinStaffMessage 2§b §b» §4§lThis server uses your plugin",
				"[ExampleDev] §6§lJoinStaffMessage 2§b §b» §4§n§lPermissionsEx in beta phase!"), server.run("join ExampleDev op").subList(0, 2));
	}
}
