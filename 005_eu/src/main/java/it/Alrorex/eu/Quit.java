/*
 * Sets the broadcast quit message from permission-selected templates when the EnableQuitMessage
 * flag is on, leaving the server default untouched when the flag is off or no permission matches.
 * Template keys are the permission suffix plus "quit", so joinmessage.mod reads modquit, with
 * %player% replaced by the leaving player's name and & colour codes translated. The same
 * joinmessage permissions as the join handler are tested but in a different order, so a player
 * holding several may get messages from different tiers on join and quit.
 */
package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

    /**
     * Plugin instance whose configuration supplies the flag and every quit template.
     */
    private Main plugin;

    public Quit(Main instance) {
        plugin = instance;
    }

	@EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // The flag is read on every quit, so the current config value decides; when false, the
        // whole chain is skipped.
        if(plugin.getConfig().getBoolean("EnableQuitMessage")){
		    
		Player p = e.getPlayer();
		    
		// Each matching permission overrides the message set by the previous ones.
		if (e.getPlayer().hasPermission("joinmessage.admin")) {
			// The getString result is used with no null check, so this key and every quit key
			// below must exist in the config or its defaults.
			String adminquit = plugin.getConfig().getString("adminquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', adminquit));
        	 }
    		if (e.getPlayer().hasPermission("joinmessage.admin2")) {
			String admin2quit = plugin.getConfig().getString("admin2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', admin2quit));
        	 }
		if (e.getPlayer().hasPermission("joinmessage.mod")) {
			String modquit = plugin.getConfig().getString("modquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', modquit));
			}
		// mod2 and helper2 are checked right after their base tier here, whereas the join handler
		// checks them after the vip tiers.
		if (e.getPlayer().hasPermission("joinmessage.mod2")) {
			String mod2quit = plugin.getConfig().getString("mod2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', mod2quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.helper")) {
			String helperquit = plugin.getConfig().getString("helperquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', helperquit));
			}
		if (e.getPlayer().hasPermission("joinmessage.helper2")) {
			String helper2quit = plugin.getConfig().getString("helper2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', helper2quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.builder")) {
			String builderquit = plugin.getConfig().getString("builderquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', builderquit));
			}
		if (e.getPlayer().hasPermission("joinmessage.builder2")) {
			String builder2quit = plugin.getConfig().getString("builder2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', builder2quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.pluginner")) {
			String pluginnerquit = plugin.getConfig().getString("pluginnerquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', pluginnerquit));
			}
		if (e.getPlayer().hasPermission("joinmessage.developer")) {
			String developerquit = plugin.getConfig().getString("developerquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', developerquit));
			}
		// Staff tiers precede vip here; a player with staff1 and vip5 gets the vip5quit message on
		// quit but the staff1 message on join, since the join handler checks staff after vip.
		if (e.getPlayer().hasPermission("joinmessage.staff1")) {
			String staff1quit = plugin.getConfig().getString("staff1quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff1quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.staff2")) {
			String staff2quit = plugin.getConfig().getString("staff2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff2quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.staff3")) {
			String staff3quit = plugin.getConfig().getString("staff3quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff3quit));
			}
		// vip tiers are tested in ascending order, so the highest held vip permission sets the
		// message.
		if (e.getPlayer().hasPermission("joinmessage.vip")) {
			String vipquit = plugin.getConfig().getString("vipquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vipquit));
			}
		if (e.getPlayer().hasPermission("joinmessage.vip2")) {
			String vip2quit = plugin.getConfig().getString("vip2quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip2quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.vip3")) {
			String vip3quit = plugin.getConfig().getString("vip3quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip3quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.vip4")) {
			String vip4quit = plugin.getConfig().getString("vip4quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip4quit));
			}
		if (e.getPlayer().hasPermission("joinmessage.vip5")) {
			String vip5quit = plugin.getConfig().getString("vip5quit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip5quit));
			}
    		// founder is checked last in both handlers, so it always decides the message for a
    		// player who holds it.
    		if (e.getPlayer().hasPermission("joinmessage.founder")) {
			String founderquit = plugin.getConfig().getString("founderquit").replace("%player%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', founderquit));
			}
	}
}

}
