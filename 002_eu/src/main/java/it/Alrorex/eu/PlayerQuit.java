/*
 * Forwards each quit to Bossbar.remove, which destroys the player's fake wither and drops their
 * map entry.
 */
package it.Alrorex.eu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	private Bossbar bossbar;

	public PlayerQuit(Bossbar bossbar) {
		this.bossbar = bossbar;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		bossbar.remove(e.getPlayer());
	}

}
