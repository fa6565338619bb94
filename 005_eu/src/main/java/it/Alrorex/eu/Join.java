/*
 * Sets the broadcast join message from config templates chosen by the joining player's
 * permissions, and sends operators three plugin info lines when the InfoPlugin flag is on. The
 * config is read inside the handler at every join, so the values in effect at that moment are
 * used. Each permission check overwrites the event message with the template whose key is the
 * permission's suffix, with %player% replaced by the name and & colour codes translated. Later
 * checks overwrite earlier ones, and a player matching no permission keeps the server's default
 * join message.
 */
package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

    /**
     * Plugin instance whose configuration supplies the InfoPlugin flag and every join template.
     */
    private Main plugin;

    public Join(Main instance) {
        plugin = instance;
    }

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
        
        Player p = e.getPlayer();
        // InfoPlugin gates only the three info lines; the permission chain below runs whether it
        // is on or off.
        if(plugin.getConfig().getBoolean("InfoPlugin")){
            if((e.getPlayer()).isOp()){
		    
		// These lines go privately to the joining operator, not into the broadcast join message;
		// the §l inside the literal makes the gold prefix bold.
		p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " + ChatColor.GREEN + "Plugin version 4.0.");
		p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " + ChatColor.YELLOW + "Thanks for using this plugin by @ExampleAuthor");
    		p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugins.example/joinstaffmessage");
		    
        	}
		
	}
	
	// Each matching permission overrides the message set by the previous ones.
	if (e.getPlayer().hasPermission("joinmessage.admin")) {
		// The getString result is used with no null check, so the admin key must exist in the
		// config or its defaults; the same holds for every key below. Example: template
		// "&c%player% is here" for player Steve becomes "§cSteve is here".
		String admin = plugin.getConfig().getString("admin").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin));
    	 }
	if (e.getPlayer().hasPermission("joinmessage.admin2")) {
		String admin2 = plugin.getConfig().getString("admin2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin2));
    	 }
	
	if (e.getPlayer().hasPermission("joinmessage.mod")) {
		String mod = plugin.getConfig().getString("mod").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod));
		}
	if (e.getPlayer().hasPermission("joinmessage.helper")) {
		String helper = plugin.getConfig().getString("helper").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper));
		}
	
	if (e.getPlayer().hasPermission("joinmessage.builder")) {
		String builder = plugin.getConfig().getString("builder").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder));
		}
	if (e.getPlayer().hasPermission("joinmessage.builder2")) {
		String builder2 = plugin.getConfig().getString("builder2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder2));
		}
	
	if (e.getPlayer().hasPermission("joinmessage.pluginner")) {
		String pluginner = plugin.getConfig().getString("pluginner").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', pluginner));
		}
	if (e.getPlayer().hasPermission("joinmessage.developer")) {
		String developer = plugin.getConfig().getString("developer").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', developer));
		}

	// The vip tiers come after developer, and rise in order, so a player with developer and vip3
	// gets the vip3 message.
	if (e.getPlayer().hasPermission("joinmessage.vip")) {
		String vip = plugin.getConfig().getString("vip").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip));
		}
	if (e.getPlayer().hasPermission("joinmessage.vip2")) {
		String vip2 = plugin.getConfig().getString("vip2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip2));
		}
	if (e.getPlayer().hasPermission("joinmessage.vip3")) {
		String vip3 = plugin.getConfig().getString("vip3").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip3));
		}
	if (e.getPlayer().hasPermission("joinmessage.vip4")) {
		String vip4 = plugin.getConfig().getString("vip4").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip4));
		}
	if (e.getPlayer().hasPermission("joinmessage.vip5")) {
		String vip5 = plugin.getConfig().getString("vip5").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip5));
		}

	// Here mod2 and helper2 are checked after the vip tiers, unlike the quit handler where they
	// follow mod and helper; a player with both mod2 and vip gets the mod2 message on join but the
	// vip one on quit.
	if (e.getPlayer().hasPermission("joinmessage.mod2")) {
		String mod2 = plugin.getConfig().getString("mod2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod2));
		}
	if (e.getPlayer().hasPermission("joinmessage.helper2")) {
		String helper2 = plugin.getConfig().getString("helper2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper2));
		}
	
	if (e.getPlayer().hasPermission("joinmessage.staff1")) {
		String staff1 = plugin.getConfig().getString("staff1").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff1));
		}
	if (e.getPlayer().hasPermission("joinmessage.staff2")) {
		String staff2 = plugin.getConfig().getString("staff2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff2));
		}
	if (e.getPlayer().hasPermission("joinmessage.staff3")) {
		String staff3 = plugin.getConfig().getString("staff3").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff3));
		}
	
	// founder is checked last, so it decides the join message for any player who holds it.
	if (e.getPlayer().hasPermission("joinmessage.founder")) {
		String founder = plugin.getConfig().getString("founder").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', founder));
		}
	
}

}
