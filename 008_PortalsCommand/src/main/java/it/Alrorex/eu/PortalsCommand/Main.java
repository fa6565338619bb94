/*
 * Turns portal use into a command: when a player steps into a portal, the teleport is cancelled,
 * the player is pushed backwards, and the command stored under "Command" in the config is run as
 * that player. The class is both the plugin and its own event listener. onEnable registers it for
 * events and loads the config. The /pcreload command lets a player with permission reread the
 * config, so later portal uses pick up the new command.
 */
package it.Alrorex.eu.PortalsCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
    /**
     * Set to this in onEnable; onCommand reads the description and reloads the config through it.
     */
    JavaPlugin plugin;


    public void onEnable(){

        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();

        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.YELLOW + "enabling...");
        // Without this registration the portal handler below would never receive events.
        Bukkit.getServer().getPluginManager().registerEvents(this,this);
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand]" + ChatColor.YELLOW +" save config...");
        // Writes the bundled default config only when none exists yet; reloadConfig then reads the
        // file from disk.
        saveDefaultConfig();
        reloadConfig();
        plugin=this;
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.GREEN + "config saved!");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA+ "https://author.example/plugins/");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.GREEN + "Plugin enabled!" + ChatColor.BLUE);
    }
    public void onDisable(){

        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();

        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.YELLOW + "disabling...");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.GREEN + "Thanks for using this plugin by @PluginAuthor");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA+ "https://author.example/plugins/");
        console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.DARK_RED + "Plugin disabled!");
    }


    @EventHandler
    public void PlayerEnterPortalEvent(PlayerPortalEvent e){
        Player player = e.getPlayer();
        // Keep the player out of the portal's destination, push the player back out of the portal,
        // then run the configured command shortly after
        e.setCancelled(true);
        // Reverses and doubles the facing direction, so a player looking along (0, 0, 1) gets
        // velocity (0, 0, -2), away from the portal.
        player.setVelocity(player.getLocation().getDirection().multiply(-2));
        // Runs 10 ticks later on the main thread, about half a second at the normal 20 ticks per
        // second.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            public void run() {
                // The config is read when the task runs, not when the portal is entered, so a
                // reload in between takes effect.
                String Command = getConfig().getString("Command");
                // Turns '&' colour codes in the configured text into section-sign codes before it
                // is run as a command.
                Command = ChatColor.translateAlternateColorCodes('&', Command);
                player.performCommand(Command);
            }
        }, 10L);

    }
    /**
     * These are initialised when the plugin object is constructed, before onEnable runs.
     */
    Server server = Bukkit.getServer();
    ConsoleCommandSender console = server.getConsoleSender();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("pcreload")) {
            // Any argument is rejected; returning false makes Bukkit show the command's usage
            // text.
            if (args.length > 0) {
                sender.sendMessage(ChatColor.GOLD + "§lPortalsCommand" +"§e » " + ChatColor.RED + "Too many arguments!");
                return false;
            }

            final PluginDescriptionFile pdffile = plugin.getDescription();
            // Only player senders can reload; every other sender reaches the final return false
            // without a reload.
            if (sender instanceof Player) {
                Player p = (Player) sender;
                if (p.hasPermission("portalscommand.reload")) {
                    // Rereads config.yml so the next scheduled portal command uses the new value.
                    plugin.reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "§lPortalsCommand" +"§e » " + ChatColor.BLUE + pdffile.getFullName() + ChatColor.GREEN + " reloaded files");
                    sender.sendMessage(ChatColor.GOLD + "§lPortalsCommand" +"§e » " + ChatColor.GREEN + "Created By §oPluginAuthor");


                    console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.YELLOW + sender.getName() + ChatColor.DARK_GREEN + " reloaded " + ChatColor.BLUE + pdffile.getFullName() );
                    return true;

                }else{
                    sender.sendMessage(ChatColor.GOLD + "§lPortalsCommand" +"§e » " + ChatColor.RED + "You do not have access to that.");
                    sender.sendMessage(ChatColor.GOLD + "§lPortalsCommand" +"§e » " + ChatColor.GREEN + "Created By §oPluginAuthor");
                    console.sendMessage(ChatColor.GOLD + "[PortalsCommand] " + ChatColor.DARK_RED + "WARN: " + ChatColor.YELLOW + sender.getName() + ChatColor.RED + " he is trying to restart the plugin!");

                }
            }
            // Also reached after a permission denial, so the usage text is shown there as well.
            return false;
        }
        return false;
    }
}
