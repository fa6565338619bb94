/*
 * Plugin entry point: onEnable registers the listeners, each built with this instance so they can
 * read its configuration at event time, tests the database before registering it, and opens the
 * joinstaffmessage:ch channel in both directions. It then writes the bundled config if absent and
 * reloads it. onCommand handles /jsmreload, which reloads the config through the plugin field that
 * onEnable assigns, so the command relies on onEnable having run.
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
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Main extends JavaPlugin implements Listener, PluginMessageListener { //main class

	/**
	 * Points at this same instance once onEnable assigns it; onCommand reads the description and
	 * reloads the config through it.
	 */
	JavaPlugin plugin;

	public void onEnable() { //On enable plugin
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();

		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "enabling...");

		//listeners
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new Join(this), this);
		getServer().getPluginManager().registerEvents(new Quit(this), this);
        getServer().getPluginManager().registerEvents(new Fulmine(this), this);
		getServer().getPluginManager().registerEvents(new Notify(this), this);
		getServer().getPluginManager().registerEvents(new Permissions(this), this);
		getServer().getPluginManager().registerEvents(new KickJoin(this), this);
		getServer().getPluginManager().registerEvents(new Receivedata(this), this);
		Database database = new Database(this);
		// Runs the connection test synchronously during enable; a failure is only logged, and the
		// listener is registered anyway.
		database.pluginLoad();
		getServer().getPluginManager().registerEvents(database, this);
		Bukkit.getMessenger().registerIncomingPluginChannel(this, "joinstaffmessage:ch", this);
		// The outgoing registration lets Join send on this channel; incoming messages are routed
		// to onPluginMessageReceived.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "joinstaffmessage:ch");

					plugin = this;
					console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.RED +
							" WARN: " + ChatColor.DARK_RED + "PermissionsEx in beta phase!");

		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage]" + ChatColor.YELLOW + " save config...");
		// saveDefaultConfig copies the bundled config.yml only when no file exists yet, so
		// existing edits survive; reloadConfig then reads the file from disk.
		saveDefaultConfig();
		reloadConfig();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "config saved!");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: "
				+ ChatColor.AQUA + "https://www.spigotmc.org/members/exampledev.1/");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.GREEN + "Plugin enabled!");
	}

	public void onDisable() { //On disable plugin 

		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + "disabling...");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.RED + "My other plugins: "
				+ ChatColor.AQUA + "https://www.spigotmc.org/members/exampledev.1/");
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "Plugin disabled!");
	}

	/**
	 * Field initializers run at construction, before onEnable; onCommand logs to this console,
	 * while onEnable and onDisable use their own locals.
	 */
	Server server = Bukkit.getServer();
	ConsoleCommandSender console = server.getConsoleSender();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("jsmreload")) { // command /jsmreload
			// Any argument is rejected: /jsmreload now has one argument, so it replies Too many
			// arguments and reloads nothing.
			if (args.length > 0) {
				sender.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.RED + "Too many arguments!");
				return false;
			}
			final PluginDescriptionFile pdffile = this.plugin.getDescription();
			// Only players can reload; a console sender skips this block, gets no reply and falls
			// through to return false.
			if (sender instanceof Player) {

				final Player p = (Player) sender;
				// Without joinstaffmessage.reload the player is refused, the attempt is logged as
				// a warning, and control reaches the final return false.
				if (p.hasPermission("joinstaffmessage.reload")) {
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.BLUE + pdffile.getFullName()
							+ ChatColor.GREEN + " reloaded files");
					console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.YELLOW + sender.getName()
							+ ChatColor.DARK_GREEN + " reloaded " + ChatColor.BLUE + pdffile.getFullName());
					return true;
				} else {
					sender.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.RED + "You do not have access to that.");
					console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_RED + "WARN: "
							+ ChatColor.YELLOW + sender.getName() + ChatColor.RED + " he is trying to restart the plugin!");
				}

			}
			// Returning false makes Bukkit also show the command's usage text; a successful
			// reload returned true above.
			return false;
		} else {
			return false;
		}
	}

	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		
	}
}
