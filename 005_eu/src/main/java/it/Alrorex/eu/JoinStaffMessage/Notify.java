/*
 * Sends private messages to each joining player: the configured JoinMessage greeting with %player%
 * as the account name when JoinMessageJoin is true, and fixed lines when the account name contains
 * a fixed substring, with one more for operators. Unlike the other join listeners, it never
 * changes the broadcast join message.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Notify implements Listener{

	private JavaPlugin plugin;
	
	public Notify (JavaPlugin instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("JoinMessageJoin")) {
		String JoinMessage = this.plugin.getConfig().getString("JoinMessage").replace("%player%", p.getName());
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', JoinMessage));		
		}
		// contains matches anywhere in the name and is case-sensitive.
		if(e.getPlayer().getName().contains("ExampleDev")) {
			p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " §b» " +  ChatColor.DARK_RED + "§lThis server uses your plugin");
			if(e.getPlayer().isOp()) {
				p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " §b» " +  ChatColor.DARK_RED + "§n§lPermissionsEx in beta phase!");
			}
		}		
	}
}
