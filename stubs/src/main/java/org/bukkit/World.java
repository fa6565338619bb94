// Stand-in for the Bukkit API: a world, whose effects are printed as [world] * ...
package org.bukkit;

public interface World {
}
