/*
 * Exercises the crafting-reward listener. A craft is simulated either with the craft command or by
 * calling a CraftItemEvent directly, and the printed lines show the crafter's message, the
 * broadcasts, the sounds, the console command, the item given and the firework. Switches are
 * turned off by editing the config and restarting.
 */
package it.Alrorex.eu.Events;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.TestServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class EventsTest {

	private static final String PREFIX = "§6§lRewardsCrafting §b» ";

	@Test
	public void craftingASlotItemRewardsTheCrafterAndTellsEveryoneAndAnItemInNoSlotGivesNothing() throws Exception {
		TestServer server = new TestServer("crafting");
		server.run("join Steve", "join Alex");
		// The expected order is the crafter's message, then a broadcast to each player and the
		// console, then two LEVEL_UP sounds with two players online. Next come the configured
		// console command, which this server does not know, then the reward item and a firework.
		// STICK earns nothing, so it prints no lines.
		assertEquals(asList("[Steve] " + PREFIX + "§aYou crafted §eDIAMOND_SWORD§a: here is your reward!",
				"[Steve] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!", "[Alex] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!",
				"[console] " + PREFIX + "§eSteve §acrafted §eDIAMOND_SWORD§a!",
				"[world] * sound LEVEL_UP at 0.0, 64.0, 0.0, volume 1.0, pitch 1.0",
				"[world] * sound LEVEL_UP at 0.0, 64.0, 0.0, volume 1.0, pitch 1.0", "[console] * runs /say Steve crafted a reward item",
				"[console] Unknown command. Type \"/help\" for help.", "[Steve] * gets 1 DIAMOND",
				"[world] * FIREWORK spawned at 0.0, 64.0, 0.0"), server.run("craft Steve DIAMOND_SWORD"));
		assertEquals(emptyList(), server.run("craft Steve STICK"));
	}

	@Test
	public void aCancelledCraftOrAClickThatCraftsNothingGivesNoReward() throws Exception {
		TestServer server = new TestServer("crafting-none");
		server.run("join Steve");
		Player steve = Bukkit.getOnlinePlayers().iterator().next();
		CraftItemEvent cancelled = new CraftItemEvent(steve, new ItemStack(Material.DIAMOND_SWORD), InventoryAction.PICKUP_ALL);
		cancelled.setCancelled(true);
		// The count of lines printed so far shows that each call below adds none: a cancelled
		// event and a click with action NOTHING both give no reward.
		int printed = server.printed().size();
		Bukkit.getPluginManager().callEvent(cancelled);
		assertEquals(printed, server.printed().size());
		Bukkit.getPluginManager().callEvent(new CraftItemEvent(steve, new ItemStack(Material.DIAMOND_SWORD), InventoryAction.NOTHING));
		assertEquals(printed, server.printed().size());
	}

	@Test
	public void withTheSwitchesOffOnlyTheCrafterIsRewarded() throws Exception {
		TestServer server = new TestServer("crafting-off");
		server.edit("plugins/RewardsCrafting/config.yml", "BroadcastMessages: true", "BroadcastMessages: false", "BroadcastSounds: true",
				"BroadcastSounds: false", "Fireworks: true", "Fireworks: false");
		server.restart();
		server.run("join Steve", "join Alex");
		// With the three switches off, only the crafter's message, the console command and the
		// item remain.
		assertEquals(asList("[Steve] " + PREFIX + "§aYou crafted §eDIAMOND_PICKAXE§a: here is your reward!",
				"[console] * runs /say Steve crafted a reward item", "[console] Unknown command. Type \"/help\" for help.",
				"[Steve] * gets 1 EMERALD"), server.run("craft Steve DIAMOND_PICKAXE"));
	}
}
