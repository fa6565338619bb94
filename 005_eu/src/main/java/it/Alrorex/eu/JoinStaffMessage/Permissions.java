/*
 * Builds join and quit broadcasts from PermissionsEx prefixes. Players holding joinmessage.message
 * get the PermissionsJoin or PermissionsQuit template with %player% and %prefix% filled in, and
 * other players get the UserJoin or UserQuit fallback. Both handlers share this shape, read the
 * config on every event, and stay off unless their own flag is true.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Permissions implements Listener {

	private Main plugin;
	
	public Permissions(Main instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin (final PlayerJoinEvent e)
	{
		final Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("PermissionsJoinMessage")) {
			if(p.hasPermission("joinmessage.message")) {
					String message = plugin.getConfig().getString("PermissionsJoin");
			        // replace copies the display name and prefix literally, '$' and '\' included.
			        // Here %player% is the display name, while the fallback below uses the account
			        // name.
			        message = message.replace("%player%", e.getPlayer().getDisplayName());
			        // The prefix comes from the PermissionsEx user looked up by account name.
			        message = message.replace("%prefix%", PermissionsEx.getUser(e.getPlayer().getName()).getPrefix());
			        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', message));
			}else{
				// Unlike the fallback in Join, this writes UserJoin with no guard, so whenever
				// this listener runs after Join it replaces any rank text Join set.
				if(plugin.getConfig().getBoolean("EnableUserMessage")) {
				String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerQuit(final PlayerQuitEvent e) {
		final Player p = e.getPlayer();
		// Mirrors the join handler, with PermissionsQuitMessage as its flag and UserQuit as the
		// fallback; EnableUserMessage gates the fallback in both.
		if(plugin.getConfig().getBoolean("PermissionsQuitMessage")) {
			if(p.hasPermission("joinmessage.message")) {
					String message = plugin.getConfig().getString("PermissionsQuit");
			        message = message.replace("%player%", e.getPlayer().getDisplayName());
			        message = message.replace("%prefix%", PermissionsEx.getUser(e.getPlayer().getName()).getPrefix());
			        e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', message));
			}else{
				if(plugin.getConfig().getBoolean("EnableUserMessage")) {
				String userquit = this.plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());
				e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));
				}
			}
		}
	}
}
