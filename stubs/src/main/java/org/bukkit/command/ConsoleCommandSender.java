// Stand-in for the Bukkit API: the server console as a sender; its messages print as [console] ...
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
