// Stand-in for the Bukkit API: what runs a plug-in command.
package org.bukkit.command;

public interface CommandExecutor {

	/** A false return makes the server send the command's usage text. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
