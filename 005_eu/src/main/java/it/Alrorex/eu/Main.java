/*
 * Plugin entry point: on enable it registers four event listeners, each given this instance for
 * config access, then writes the default config file and reloads it, logging progress to the
 * console; on disable it only logs. The Join, Quit and Fulmine listeners read the config only
 * inside their handlers, not when constructed, so creating them before saveDefaultConfig leaves
 * them reading the reloaded values.
 */
package it.Alrorex.eu;

import it.Alrorex.eu.JoinStaffMessage.Notify;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
   public void onEnable() {
        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "enabling...");
        getServer().getPluginManager().registerEvents(new Join(this), this);
        getServer().getPluginManager().registerEvents(new Quit(this), this);
        getServer().getPluginManager().registerEvents(new Fulmine(this), this);
        getServer().getPluginManager().registerEvents(new Notify(this), this);
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.YELLOW + " save config...");
        // saveDefaultConfig writes the bundled config.yml only when no file exists yet, so server
        // edits are kept; reloadConfig then rereads the file from disk.
        saveDefaultConfig();
        reloadConfig();
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "config saved!");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/exampleauthor/");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Plugin enabled!");
        }
    
    /**
     * Shutdown only sends console messages; no listener or config state is cleared here.
     */
    public void onDisable() {
        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "disabling...");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/exampleauthor/");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "Plugin disabled!");
    }
    
}
