// Stand-in for the Bukkit API: the kinds of entity the plug-ins spawn.
package org.bukkit.entity;

public enum EntityType {
	FIREWORK
}
