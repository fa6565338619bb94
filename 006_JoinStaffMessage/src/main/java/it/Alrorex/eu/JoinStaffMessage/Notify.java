/*
 * Sends the joining player private chat lines: the configured JoinMessage with %player% replaced
 * when JoinMessageJoin is true, a notice when the name contains a fixed substring, and a warning
 * to operators. The three checks are independent, so one player can get all three.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Notify implements Listener{
	private Main plugin;
	public Notify(Main instance){
		plugin = instance;
	}
			
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent e) {
	  Player p = e.getPlayer();
		if (plugin.getConfig().getBoolean("JoinMessageJoin")) {
			String JoinMessage = plugin.getConfig().getString("JoinMessage").replace("%player%", p.getName());
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', JoinMessage));
		}
	  
		// contains is a case-sensitive substring test, not an exact name match.
		if (e.getPlayer().getName().contains("ExampleDev")) {
					p.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage 2" + ChatColor.AQUA +  " \u00a7b\u00bb " + ChatColor.DARK_RED + "\u00a7lThis server uses your plugin"); 
		} 
		
		if (e.getPlayer().isOp()) {
					p.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage 2" + ChatColor.AQUA +  " \u00a7b\u00bb " + ChatColor.DARK_RED + "\u00a7n\u00a7lPermissionsEx in beta phase!"); 
				}
	  
	
   }
}
