// Stand-in for the Bukkit API: a player walked into a portal.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPortalEvent extends PlayerEvent {

	public PlayerPortalEvent(Player player) {
		super(player);
	}
}
