// Stand-in for the Bukkit API: what a plug-in asks of the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Messenger getMessenger();

	Collection<? extends Player> getOnlinePlayers();

	/** Sends the message to every online player and to the console; returns how many players got it. */
	int broadcastMessage(String message);

	/** Runs a command line (no leading slash) as the sender; false when no plug-in has that command. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
