/*
 * Rewrites the server's broadcast join message from a chain of permission nodes, each mapped to a
 * config key of the same name, and shows plugin info lines to operators. One handler reads the
 * live config on every join, so edits picked up by a reload apply to the next join. Its blocks
 * share one value, the message the event arrived with, which decides whether the UserJoin fallback
 * may still write. The text it leaves can still be replaced by another listener that sets the join
 * message for the same event, such as the PermissionsEx-based one.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{

	/**
	 * The plugin whose config every check reads; the constructor sets it once and nothing replaces
	 * it.
	 */
	private Main plugin;

	/**
	 * Main passes itself here when it registers this listener in onEnable.
	 */
	public Join(Main instance){
		plugin = instance;
	}
	
	/**
	 * Each permission block below runs in turn and may call setJoinMessage, so the last granted
	 * node in this order decides the message. For example, a player holding admin and vip gets the
	 * vip text. With EnableUserMessage true, a node the player lacks writes UserJoin only while the
	 * message is still the event's own, so a player who holds none of the nodes gets UserJoin.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The info lines do not depend on the join-message flags below: with InfoPlugin true an
		// operator sees them even when EnableJoinMessage is false.
		if(plugin.getConfig().getBoolean("InfoPlugin")) {
			if(e.getPlayer().isOp()) {
				// These three lines go only to the joining operator as private messages; the
				// broadcast join message is not touched here.
				p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " +  ChatColor.GREEN + "Plugin version 5.2.");
				p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " +  ChatColor.YELLOW + "Thanks for using this plugin by @ExampleDev");
				p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage 2" + ChatColor.AQUA + " » " +  ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugin-page.example/");
			}
		}
	// With EnableJoinMessage false every block below is skipped and the event keeps its own
	// message; the flag is read on each join, not cached.
	if(plugin.getConfig().getBoolean("EnableJoinMessage")) {
	// The message the event came with: UserJoin replaces only this one, never a rank's text.
	String joinmessage = e.getJoinMessage();
	// Each block has one shape: a granted node reads the config key named after it, fills %player%
	// and sets the message without any guard, while a missing node falls to the UserJoin guard.
	if(e.getPlayer().hasPermission("joinmessage.admin")) {
		// %player% becomes the account name from getName, and replace swaps every occurrence
		// literally, so a text like '&c%player% joined' yields the name in red after the colour
		// translation below.
		String admin = this.plugin.getConfig().getString("admin").replace("%player%", p.getName());
		// translateAlternateColorCodes turns '&' followed by a valid code character into the
		// section-sign form, so config texts can use '&' for colours; any other '&' stays as
		// written.
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin));
	}else{
		// This branch is reached for every node the player lacks, so a plain user gets UserJoin
		// from the first block, and the later blocks leave it.
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			// UserJoin fills %player% with the account name too and goes through the same colour
			// translation as the rank texts.
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	// Trace for a player holding only helper and vip2, with EnableUserMessage true: the admin
	// block writes UserJoin, so from here the message no longer matches joinmessage and each guard
	// for a missing node fails; helper then writes its text, vip2 overwrites it, and the later
	// blocks leave vip2 standing.
	if(e.getPlayer().hasPermission("joinmessage.admin2")) {
		String admin2 = this.plugin.getConfig().getString("admin2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin2));
	}else{
		// The guard compares references, not text, so after any setJoinMessage call the event
		// returns a new string object and this branch writes nothing. If the event arrived with a
		// null message, joinmessage is null and the guard holds until the first write.
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.mod")) {
		String mod = this.plugin.getConfig().getString("mod").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.helper")) {
		String helper = this.plugin.getConfig().getString("helper").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.builder")) {
		String builder = this.plugin.getConfig().getString("builder").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.builder2")) {
		String builder2 = this.plugin.getConfig().getString("builder2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder2));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.pluginner")) {
		String pluginner = this.plugin.getConfig().getString("pluginner").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', pluginner));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.developer")) {
		String developer = this.plugin.getConfig().getString("developer").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', developer));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	// vip through vip5 come after admin, admin2, mod, helper, builder, builder2, pluginner and
	// developer, so a player holding one of those and any vip node gets the vip text.
	if(e.getPlayer().hasPermission("joinmessage.vip")) {
		String vip = this.plugin.getConfig().getString("vip").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip));	
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.vip2")) {
		String vip2 = this.plugin.getConfig().getString("vip2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip2));	
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.vip3")) {
		String vip3 = this.plugin.getConfig().getString("vip3").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip3));	
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.vip4")) {
		String vip4 = this.plugin.getConfig().getString("vip4").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip4));	
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.vip5")) {
		String vip5 = this.plugin.getConfig().getString("vip5").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip5));	
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	// mod2 and helper2 sit after the vip nodes rather than beside mod and helper, so mod2 decides
	// over every vip node while mod does not.
	if(e.getPlayer().hasPermission("joinmessage.mod2")) {
		String mod2 = this.plugin.getConfig().getString("mod2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod2));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	if(e.getPlayer().hasPermission("joinmessage.helper2")) {
		String helper2 = this.plugin.getConfig().getString("helper2").replace("%player%", p.getName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper2));
	}else{
		if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
			String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
			}
	  }
	  // staff1 to staff3 follow and override any text set above; when several of them are granted,
	  // staff3 wins.
	  if(e.getPlayer().hasPermission("joinmessage.staff1")) {
			String staff1 = this.plugin.getConfig().getString("staff1").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff1));
		}else{
			if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
				String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
		  }
		if(e.getPlayer().hasPermission("joinmessage.staff2")) {
			String staff2 = this.plugin.getConfig().getString("staff2").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff2));
		}else{
			if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
				String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
		  }
		if(e.getPlayer().hasPermission("joinmessage.staff3")) {
			String staff3 = this.plugin.getConfig().getString("staff3").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff3));
		}else{
			if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
				String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
		  }
		// This is the last check, so its outcome is final. It gives the founder text if granted.
		// Otherwise the text of the last granted earlier node stands, or UserJoin for a player
		// who holds none.
		if(e.getPlayer().hasPermission("joinmessage.founder")) {
			String founder = this.plugin.getConfig().getString("founder").replace("%player%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', founder));
		}else{
			// With EnableUserMessage false and no node granted, no block writes, and the event
			// keeps the message it arrived with.
			if(plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
				String userjoin = this.plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
		  }
	}
    
	}
}
