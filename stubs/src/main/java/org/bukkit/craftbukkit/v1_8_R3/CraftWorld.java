// Stand-in for the 1.8 server: the one world of the stand-in server; its effects print as [world] * ...
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Prints each effect as a [world] line, where the real server plays, spawns or strikes it in the
 * world.
 */
public class CraftWorld implements World {

	private final WorldServer handle = new WorldServer();

	public WorldServer getHandle() {
		return handle;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[world] * sound " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		System.out.println("[world] * " + type + " spawned at " + location);
		return new Entity() {
		};
	}

	@Override
	public void strikeLightning(Location location) {
		System.out.println("[world] * lightning at " + location);
	}
}
