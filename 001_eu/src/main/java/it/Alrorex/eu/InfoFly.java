/*
 * Replies to the flycommand label with a single fixed credits line, mixing ChatColor constants
 * with raw section-sign bold codes.
 */
package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InfoFly implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        // Compares the typed label, so an alias reaches the false branch instead.
        if (CommandLabel.equalsIgnoreCase("flycommand")) {
            sender.sendMessage(ChatColor.GOLD + "§lFlyCommand " + ChatColor.AQUA + "§l» " + ChatColor.GREEN + "Plugin version 2.4. " + ChatColor.DARK_GREEN + "Created By ExampleDev");
            return true;
        }
        // Returning false makes Bukkit send the command's usage text.
        return false;
    }
}
