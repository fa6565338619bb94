/*
 * Forwards each join to Bossbar.set, so the joining player gets a bar unless their name already
 * has one.
 */
package it.Alrorex.eu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	private Bossbar bossbar;
	
	public PlayerJoin(Bossbar bossbar) {
		this.bossbar = bossbar;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		bossbar.set(e.getPlayer());
	}
}
