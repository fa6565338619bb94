// Stand-in for the Bukkit API: the 1.8 sound names the configs and tests use.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
