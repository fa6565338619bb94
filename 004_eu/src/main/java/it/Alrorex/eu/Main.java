package it.Alrorex.eu;

import it.Alrorex.eu.Events.Events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; the server calls onEnable and onDisable on load, reload and shutdown.
 */
public class Main extends JavaPlugin implements Listener{
	
	@Override
    public void onEnable() {
		
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.YELLOW + "enabling..."); //console message
		// Events reads Prefix from the config in its field initializers, so building it here runs
		// before the save and reload below.
		getServer().getPluginManager().registerEvents(new Events(), this); //Events Register
		console.sendMessage(ChatColor.GOLD + "[RewardsCrafting]" + ChatColor.YELLOW + " save config..."); //console message
		saveDefaultConfig(); // saves the default config to disk if not present.
		// Handlers call getConfig on each craft and see this reloaded copy, while the prefix
		// Events already captured stays as it was.
		reloadConfig(); // sync memory config with disk config.
		console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.GREEN + "config saved!"); //console message
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + 
        		"https://plugins.example/members/author/"); //console message
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.GREEN + "Plugin enabled!"); //console message
        
	}
	 
	@Override
	public void onDisable() { //When server or RELOAD disable plugin.
		
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.YELLOW + "disabling..."); //console message
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + 
        		"https://plugins.example/members/author/"); //console message
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.DARK_RED + "Plugin disabled!"); //console message
        
	}
	
}
