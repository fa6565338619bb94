/*
 * Strikes real lightning at a joining player's location when EnableLightning is true and the
 * player is both an operator and holds joinmessage.lightning. All three checks must pass, and the
 * flag is read again on each join.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Fulmine implements Listener{

	private Main plugin;

	public Fulmine(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("EnableLightning")) {
			if(e.getPlayer().isOp()) {
				World world = p.getWorld();
				Location l = p.getLocation();
					if(p.hasPermission("joinmessage.lightning")) {
						world.strikeLightning(l);		
					}
			}
		}
	}
}
