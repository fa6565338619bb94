/*
 * Bootstraps the plugin: on enable it registers itself and six listener objects with the server,
 * writes the bundled default config if none exists, reloads it, and logs progress to the console.
 * The listeners hold this instance and read its config only when their events fire, so registering
 * them before the config is saved does not leave them with stale values. It also handles the
 * jsmreload command, which reads the config from disk again for players holding
 * joinstaffmessage.reload.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set to this at the end of listener registration; onCommand reads the description and reloads
	 * through it, so it must be set before any command runs.
	 */
	JavaPlugin plugin;
	
	public void onEnable() {
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "enabling...");
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new Join(this), this);
        getServer().getPluginManager().registerEvents(new Quit(this), this);
        getServer().getPluginManager().registerEvents(new Fulmine(this), this);
        getServer().getPluginManager().registerEvents(new Notify(this), this);
        getServer().getPluginManager().registerEvents(new Permissions(this), this);
        getServer().getPluginManager().registerEvents(new KickJoin(this), this);
        plugin = this;
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.RED + " WARN: " + ChatColor.DARK_RED + "PermissionsEx in beta phase!");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.YELLOW + " save config...");
        // saveDefaultConfig writes the bundled config.yml only when no file exists yet, so
        // existing edits survive; reloadConfig then reads the file from disk.
        saveDefaultConfig();
        reloadConfig();
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "config saved!");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://author-profile.example/");
        console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Plugin enabled!");
	}
	
	public void onDisable() {
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "disabling...");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://author-profile.example/");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "Plugin disabled!");
	}
	
	/**
	 * These initialisers run when the plugin object is constructed, so console is captured once
	 * and used by onCommand for its log lines.
	 */
	Server server = Bukkit.getServer();
	ConsoleCommandSender console = server.getConsoleSender();
	
	/**
	 * Every path but a successful reload returns false, which makes Bukkit also print the
	 * command's usage text.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("jsmreload")) {
			// Any argument is refused, because /jsmreload takes none.
			if (args.length > 0) {
				sender.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage" + "§e » " + ChatColor.RED + "Too many arguments!");
				return false;
			}
			PluginDescriptionFile pdffile = plugin.getDescription();
			// Only players are handled: a console sender skips this block and gets false, with no
			// reload and no message.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("joinstaffmessage.reload")) {
					// Reloading replaces the config object that each listener reads through
					// getConfig, so the new values apply to the next event each one handles.
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage" + "§e » " + ChatColor.BLUE + pdffile.getFullName() + ChatColor.GREEN + " reloaded files");
					console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + sender.getName() + ChatColor.DARK_GREEN + " reloaded " + ChatColor.BLUE + pdffile.getFullName());
					return true;
				} else {
					sender.sendMessage(ChatColor.GOLD + "§lJoinStaffMessage" + "§e » " + ChatColor.RED + "You do not have access to that.");
					// A denied attempt is also logged to the console with the sender's name.
					console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "WARN: " + ChatColor.YELLOW + sender.getName() + ChatColor.RED + " he is trying to restart the plugin!");
				}
			}
			return false;
		}
		return false;
    }

}
