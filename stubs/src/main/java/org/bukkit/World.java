// Stand-in for the Bukkit API: a world, whose effects are printed as [world] * ...
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {

	void playSound(Location location, Sound sound, float volume, float pitch);

	Entity spawnEntity(Location location, EntityType type);

	void strikeLightning(Location location);
}
