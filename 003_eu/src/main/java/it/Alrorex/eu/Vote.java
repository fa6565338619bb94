/*
 * Bukkit plugin that logs to standard output and ensures a config file exists when enabled. It
 * answers the vote command by sending a player five lines read from that config: a divider, three
 * messages and a closing divider, in that order.
 */
package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vote extends JavaPlugin {
	public void onEnable() {
		System.out.println("[Vote] enabling...");
		System.out.println("[Vote] Thanks for using this plugin by @VoteDev");
		System.out.println("[Vote] Plugin enabled!");
		// Writes the bundled config.yml only when none exists on disk, so an edited file is kept.
		saveDefaultConfig();
		reloadConfig();
	}
	
	public void onDisable() {
		System.out.println("[Vote] disabling...");
		System.out.println("[Vote] Thanks for using this plugin by @VoteDev");
		System.out.println("[Vote] Plugin disabled!");	
	}
	
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String CommandLabel, String args[]) {
		// Only a player gets the lines; the console gets the usage text.
		if (CommandLabel.equalsIgnoreCase("vote") && sender instanceof Player) {
			Player player = (Player) sender;
			String div1 = getConfig().getString("div1");
			String mess1 = getConfig().getString("message1");
			String mess2 = getConfig().getString("message2");
			String mess3 = getConfig().getString("message3");
			String div2 = getConfig().getString("div2");
			// Each '&' plus a code letter becomes a colour code, so "&aHi" shows "Hi" in green.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', div1));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', mess1));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', mess2));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', mess3));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', div2));
			return true;
		}
		
		return false;
	}
}
