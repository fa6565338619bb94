// Stand-in for the Bukkit API: an online player; messages print as [NAME] text, effects as [NAME] * ...
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {

	String getDisplayName();

	boolean isOp();

	/** An op holds every node; anyone else the nodes given at join. */
	boolean hasPermission(String node);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setFlying(boolean flying);

	/** A copy: changing it does not move the player. */
	Location getLocation();

	World getWorld();

	void setVelocity(Vector velocity);

	/** Runs a command line (no leading slash) as this player. */
	boolean performCommand(String command);

	PlayerInventory getInventory();

	/** Refuses a channel that the plug-in has not registered as outgoing. */
	void sendPluginMessage(Plugin source, String channel, byte[] message);
}
