// Stand-in for the 1.8 server: a player joined from the console; messages print as [NAME] text, effects as [NAME] * ...
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Keeps only a name, an op flag, a permission set, a location and a flight flag; its setters print
 * an effect line instead of acting on a player in a world.
 */
public class CraftPlayer implements Player {

	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private Location location;
	private boolean allowFlight;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final PlayerInventory inventory = new PlayerInventory(this);

	public CraftPlayer(String name, boolean op, Collection<String> permissions, Location location) {
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<String>(permissions);
		this.location = location;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** Prints something that happens to this player. */
	public void effect(String text) {
		System.out.println("[" + name + "] * " + text);
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		effect("allow flight: " + flight);
	}

	@Override
	public void setFlying(boolean flying) {
		// Prints even when flight is not allowed, unlike the real server, which throws when asked
		// to fly while flight is not allowed.
		effect("flying: " + flying);
	}

	@Override
	public Location getLocation() {
		return location.copy();
	}

	/** Moves and turns the player. */
	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void setVelocity(Vector velocity) {
		effect("velocity " + velocity);
	}

	@Override
	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException(source.getDescription().getFullName() + " has not registered the outgoing channel " + channel);
		}
		effect("plugin message on " + channel + ": " + Arrays.toString(message));
	}
}
