package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Command implements Listener {
  public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String args[]) {
      // The label and the first argument are compared case-insensitively as typed, so only
      // "vote admin", in any case, matches.
      if (CommandLabel.equalsIgnoreCase("vote") && args.length > 0 && args[0].equalsIgnoreCase("admin")) {
              Player player = (Player) sender;
              player.sendMessage(ChatColor.GOLD + "§lVote" + ChatColor.AQUA + " §l»" + ChatColor.GREEN + " Test");
      }
    return false;
  }
}
