// Stand-in for the Bukkit API: a player or the console, who types commands and gets messages.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();
}
