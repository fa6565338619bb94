/*
 * Shows each online player a fake boss bar carrying a configured message. The plugin keeps one
 * Main per player name, created on enable and on join and dropped on quit. A repeating Updater
 * task re-sends every bar each second. The config key "message" supplies the text, with %player%
 * replaced by the name and & colour codes translated.
 */
package it.Alrorex.eu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bossbar extends JavaPlugin {

	/**
	 * Keyed by player name, with at most one entry per name because set checks first; Updater
	 * iterates the values while PlayerQuit removes entries.
	 */
	public Map<String, Main> bars;
	

	@Override
	public void onEnable() {
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.YELLOW + "enabling...");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8]" + ChatColor.YELLOW + " save config...");
		// Must run before any call to set, since set reads "message" from this config.
		saveDefaultConfig();
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.GREEN + "config saved!");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugins.example/resources/bossbar/"); 
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/pluginauthor/"); 
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.GREEN + "Plugin enabled!");
		// Created before registerListeners and the loop below, because both lead to set, which
		// dereferences this map.
		bars = new HashMap<String, Main>();
		
		registerListeners();
		// Players already online, for example after a plugin reload, get no join event, so they
		// are given bars here.
		for(Player p : Bukkit.getOnlinePlayers()) {
			set(p);
		} 
		
		// Starts with no delay and repeats every 20 ticks, about once per second on a server
		// running at 20 ticks per second.
		new Updater(this).runTaskTimer(this, 0L, 20L);
	}

	@Override
	public void onDisable() {
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.YELLOW + "disabling...");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugins.example/resources/bossbar/"); 
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/pluginauthor/");
		console.sendMessage(ChatColor.GOLD + "[BossBar-1.8] " + ChatColor.DARK_RED + "Plugin disabled!");
	
	}

	private void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerQuit(this), this);
		
	}

	/**
	 * A second call for the same name does nothing, so an existing bar keeps the text it was built
	 * with. For example, "&aHi %player%" for Steve becomes "Hi Steve" in green.
	 */
	public void set(Player p) {
		if(!bars.containsKey(p.getName())) {
			String messaggio = getConfig().getString("message")
					.replace("%player%", p.getName());
			
			bars.put(p.getName(), new Main(p, ChatColor.translateAlternateColorCodes('&', messaggio)));
		}
		
	}

	/**
	 * end sends the destroy packet before the entry is dropped; otherwise the client would keep
	 * the last spawned entity.
	 */
	public void remove(Player p) {
		if(bars.containsKey(p.getName())) {
			bars.get(p.getName()).end();
			bars.remove(p.getName());
		}
		
	}
	/**
	 * Replies only when the label is "bossbar", ignoring case; any other label returns false to
	 * Bukkit.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel,
			String[] args) {
		if (CommandLabel.equalsIgnoreCase("bossbar")) {

			sender.sendMessage(ChatColor.GOLD + "\u00a7lBossBar " + ChatColor.AQUA + "\u00a7l\u00bb " + ChatColor.GREEN + "Plugin version 1.0. " + ChatColor.DARK_GREEN + "Created By PluginAuthor");
			return true;
			
		}
		
		
		return false;
	}

}
