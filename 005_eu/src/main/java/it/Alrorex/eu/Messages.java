/*
 * Bukkit plugin that replaces the server's join and quit broadcast lines with per-rank texts from
 * config.yml. On enable it registers itself as the event listener and makes sure a config file
 * exists and is loaded. Each join or quit event then checks its toggle and walks a fixed list of
 * permission nodes. For each node the player holds, it overwrites the event's message with the
 * configured text, after substituting the player's name and colour codes, so the last matching
 * node in the list decides the final text. A single command prints version info, and enable and
 * disable only log to the console.
 */
package it.Alrorex.eu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin entry point and its own Listener, so the only state the handlers
 * share is the plugin's FileConfiguration obtained through getConfig.
 */
public class Messages extends JavaPlugin implements Listener {
	
	/**
	 * Called once by the server when the plugin is enabled; besides logging, it sets up the two
	 * things the handlers depend on: the listener registration and a loaded config.
	 */
	public void onEnable () {
		//inizialize
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();

        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "enabling...");
        
        //register listener
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        
        //save config
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.YELLOW + " save config...");
        // saveDefaultConfig copies the bundled config.yml into the data folder only when no file
        // exists there, so a server owner's edits are kept; reloadConfig then reads the on-disk
        // file so later getConfig calls reflect it.
        saveDefaultConfig();
        reloadConfig();
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "config saved!");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");

        //plugin page link
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugins.example/resources/join-staff-message/" );

        //other plugins link
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/pluginauthor/" );

        //enabled message
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Plugin enabled!");
    }	
	
	
	
	/**
	 * Only logs; the plugin starts no tasks and opens no files or connections that need releasing,
	 * and Bukkit unregisters a plugin's listeners itself on disable.
	 */
	@Override
	public void onDisable() {
		//inizialize
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "disabling...");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");

        //plugin page link
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugins.example/resources/join-staff-message/" );
        
        //other plugins link
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/pluginauthor/" );
        
        //disabled messagge
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "Plugin disabled!");
		
	}
	/**
	 * Runs for every player join at the default priority and does nothing when EnableJoinMessage
	 * is false, leaving the server's default join line. Otherwise the message is overwritten once
	 * per matching permission, in the order written, so the last match wins: a player holding both
	 * joinmessage.admin and joinmessage.mod gets the mod text, and anyone holding
	 * joinmessage.founder gets the founder text because it is checked last.
	 */
	@EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
		if (getConfig().getBoolean("EnableJoinMessage")) {
		
        // The bare braces below only limit variable scope; every block runs in sequence, and none
        // is skipped because an earlier one matched.
        Player p = e.getPlayer();
        {
        	// Operators get a private confirmation that join messages are on, sent only to
        	// themselves and on every join; this is separate from the broadcast text chosen below.
        	if(e.getPlayer().isOp()) {
        		
    			p.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage" + ChatColor.AQUA + " §l» " + ChatColor.BLUE + "Join" + ChatColor.YELLOW + " messages are " + ChatColor.GREEN + "enabled");
    		}
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.admin")) {
            	
            	// Each key read here must resolve to a string, from the file or the bundled
            	// defaults, because the result goes straight into replace. For a value such as
            	// "&c[Admin] %player% joined" and a player named Steve, replace gives "&c[Admin]
            	// Steve joined", and translateAlternateColorCodes turns &c into the section-sign
            	// colour code the client renders.
            	String admin = getConfig().getString("admin").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',admin));
            }
        }
        
        {
            // admin2 is checked after admin, so a player holding both ends up with the admin2
            // text; the same later-wins rule applies to every pair of blocks below.
            if (e.getPlayer().hasPermission("joinmessage.admin2")) {
            	
            	String admin2 = getConfig().getString("admin2").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',admin2));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.mod")) {
            	
            	String mod = getConfig().getString("mod").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',mod));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.helper")) {
            	
            	String helper = getConfig().getString("helper").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',helper));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.builder")) {
            	
            	String builder = getConfig().getString("builder").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',builder));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.builder2")) {
            	
            	String builder2 = getConfig().getString("builder2").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',builder2));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.pluginner")) {
            	
            	String pluginner = getConfig().getString("pluginner").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',pluginner));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.developer")) {
            	
            	String developer = getConfig().getString("developer").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',developer));
            }
        }
        
        {
        	// Here the vip nodes sit before mod2, helper2 and the staff nodes, so in this handler
        	// those staff ranks take precedence over any vip rank the player also holds.
        	if (e.getPlayer().hasPermission("joinmessage.vip")) {
        		
        		String vip = getConfig().getString("vip").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',vip));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.vip2")) {
        		
        		String vip2 = getConfig().getString("vip2").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',vip2));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.vip3")) {
        		
        		String vip3 = getConfig().getString("vip3").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',vip3));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.vip4")) {
        		
        		String vip4 = getConfig().getString("vip4").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',vip4));
        	}
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.vip5")) {
            	
            	String vip5 = getConfig().getString("vip5").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',vip5));
            }
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.mod2")) {
            	
            	String mod2 = getConfig().getString("mod2").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',mod2));
            }
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.helper2")) {
        		
        		String helper2 = getConfig().getString("helper2").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',helper2));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.staff1")) {
        		
        		String staff1 = getConfig().getString("staff1").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',staff1));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.staff2")) {
        		
        		String staff2 = getConfig().getString("staff2").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',staff2));
        	}
        }
        
        {
        	if (e.getPlayer().hasPermission("joinmessage.staff3")) {
        		
        		String staff3 = getConfig().getString("staff3").replace("%player%",p.getName());
        		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',staff3));
        	}
        }
        
        {
            if (e.getPlayer().hasPermission("joinmessage.founder")) {
            	
            	String founder = getConfig().getString("founder").replace("%player%",p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',founder));
            }
        }
		}
    }
	/**
	 * Matches on the label the sender typed, ignoring case, rather than on the command's
	 * registered name. Returning true marks the command as handled; returning false lets Bukkit
	 * fall back to the usage text declared for the command.
	 */
	public boolean onCommand(CommandSender sender,Command cmd, String CommandLabel , String[] args) {
		if(CommandLabel.equalsIgnoreCase("joinmessages")) {
			sender.sendMessage(ChatColor.GOLD + "§lJoinStaffMessages" + ChatColor.AQUA + " §l» " + ChatColor.GREEN + "Plugin version 3.0." + ChatColor.DARK_GREEN + " Created By PluginAuthor.");
			return true;
		}
		return false;
		
	}
	
	/**
	 * Mirrors onPlayerJoin for quits, gated by EnableQuitMessage and reading keys with a quit
	 * suffix, but with no operator notice and a different check order. The last matching node
	 * still wins, so founder again overrides everything.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		if (getConfig().getBoolean("EnableQuitMessage")) 
	    {
	        Player p = e.getPlayer();
		
		{
	        if (e.getPlayer().hasPermission("joinmessage.admin")) {
	        	
	        	// The same precondition as on join applies: every quit key, such as adminquit,
	        	// must resolve to a string before replace is called on it.
	        	String adminquit = getConfig().getString("adminquit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',adminquit));
	        }
		}
		
		{
	        if (e.getPlayer().hasPermission("joinmessage.admin2")) {
	        	
	        	String admin2quit = getConfig().getString("admin2quit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',admin2quit));
	        }
		}
	    
		{
			 if (e.getPlayer().hasPermission("joinmessage.mod")) {
			    	
			    	String modquit = getConfig().getString("modquit").replace("%player%",p.getName ());
			         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',modquit));
			    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.mod2")) {
		    	
		    	String mod2quit = getConfig().getString("mod2quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',mod2quit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.helper")) {
		    	
		    	String helperquit = getConfig().getString("helperquit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',helperquit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.helper2")) {
		    	
		    	String helper2quit = getConfig().getString("helper2quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',helper2quit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.builder")) {
		    	
		    	String builderquit = getConfig().getString("builderquit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',builderquit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.builder2")) {
		    	
		    	String builder2quit = getConfig().getString("builder2quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',builder2quit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.pluginner")) {
		    	
		    	String pluginnerquit = getConfig().getString("pluginnerquit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',pluginnerquit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.developer")) {
		    	
		    	String developerquit = getConfig().getString("developerquit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',developerquit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.staff1")) {
		    	
		    	String staff1quit = getConfig().getString("staff1quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',staff1quit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.staff2")) {
		    	
		    	String staff2quit = getConfig().getString("staff2quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',staff2quit));
		    }
		}
		
		{
			if (e.getPlayer().hasPermission("joinmessage.staff3")) {
		    	
		    	String staff3quit = getConfig().getString("staff3quit").replace("%player%",p.getName ());
		         e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',staff3quit));
		    }
		}
		
		{
	        // Unlike the join handler, the vip nodes come after the staff nodes here, so rank
	        // precedence differs between the two events: a player with joinmessage.vip and
	        // joinmessage.mod2 gets the mod2 text on join but the vip text on quit.
	        if (e.getPlayer().hasPermission("joinmessage.vip")) {
	        	
	        	String vipquit = getConfig().getString("vipquit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',vipquit));
	        }
		}
        
        {
	        if (e.getPlayer().hasPermission("joinmessage.vip2")) {
	        	
	        	String vip2quit = getConfig().getString("vip2quit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',vip2quit));
	        }
        }
        
        {
	        if (e.getPlayer().hasPermission("joinmessage.vip3")) {
	        	
	        	String vip3quit = getConfig().getString("vip3quit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',vip3quit));
	        }
        }
        
        {
	        if (e.getPlayer().hasPermission("joinmessage.vip4")) {
	        	
	        	String vip4quit = getConfig().getString("vip4quit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',vip4quit));
	        }
        }
        
        {
	        if (e.getPlayer().hasPermission("joinmessage.vip5")) {
	        	
	        	String vip5quit = getConfig().getString("vip5quit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',vip5quit));
	        }
        }

        
        {
	        // Checked last, so a founder's quit text replaces whatever earlier blocks set; adding
	        // a node after this block would take that final say away from founder.
	        if (e.getPlayer().hasPermission("joinmessage.founder")) {
	        	
	        	String founderquit = getConfig().getString("founderquit").replace("%player%",p.getName ());
	             e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',founderquit));
	        }
        }
	    }
	}
}
