// Stand-in for the Bukkit API: a firework rocket.
package org.bukkit.entity;

public interface Firework extends Entity {
}
