package it.Alrorex.eu.Events;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.nCopies;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.junit.jupiter.api.Test;

public class EventsTest {

	private static final String PREFIX = "§6§lRewardsCrafting §b» ";

	@Test
	public void craftingASlotItemRewardsTheCrafterAndTellsEveryone() throws Exception {
		TestServer server = new TestServer("crafting");
		server.run("join Steve", "join Alex");
		List<String> expected = new ArrayList<String>(asList("[Steve] " + PREFIX + "§aYou crafted §eDIAMOND_SWORD§a: here is your reward!",
				"[Steve] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!", "[Alex] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!",
				"[console] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!",
				"[world] * sound LEVEL_UP at 0.0, 64.0, 0.0, volume 1.0, pitch 1.0",
				"[world] * sound LEVEL_UP at 0.0, 64.0, 0.0, volume 1.0, pitch 1.0", "[console] * runs /say Steve crafted a reward item",
				"[console] Unknown command. Type \"/help\" for help.", "[Steve] * gets 1 DIAMOND"));
		// The Fireworks switch is checked after each of the ten slots, whatever was crafted.
		expected.addAll(nCopies(10, "[world] * FIREWORK spawned at 0.0, 64.0, 0.0"));
		assertEquals(expected, server.run("craft Steve DIAMOND_SWORD"));
	}

	@Test
	public void withTheSwitchesOffOnlyTheCrafterIsRewardedAndAnItemInNoSlotGivesNothing() throws Exception {
		TestServer server = new TestServer("crafting-off");
		server.edit("plugins/RewardsCrafting/config.yml", "BroadcastMessages: true", "BroadcastMessages: false", "BroadcastSounds: true",
				"BroadcastSounds: false", "Fireworks: true", "Fireworks: false");
		server.restart();
		server.run("join Steve", "join Alex");
		assertEquals(asList("[Steve] " + PREFIX + "§aYou crafted §eDIAMOND_PICKAXE§a: here is your reward!",
				"[console] * runs /say Steve crafted a reward item", "[console] Unknown command. Type \"/help\" for help.",
				"[Steve] * gets 1 EMERALD"), server.run("craft Steve DIAMOND_PICKAXE"));
		assertEquals(emptyList(), server.run("craft Steve STICK"));
	}
}
