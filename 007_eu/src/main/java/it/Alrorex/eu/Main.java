/*
 * Starts and stops the plugin: on enable it registers two event listeners and prepares the config
 * file, and it handles the rcreload command, which rereads the config from disk. onEnable must run
 * before onCommand, because the command reads the plugin field that onEnable assigns. The server
 * and console fields are filled earlier, when the object is constructed. Each lifecycle step and
 * each reload is echoed to the server console.
 */
package it.Alrorex.eu;

import it.Alrorex.eu.Events.Events;
import it.Alrorex.eu.JoinStaffMessage.Notify;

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
     * Set to this instance in onEnable and null until then, so onCommand depends on enable having
     * already run.
     */
    JavaPlugin plugin;

    @Override
    public void onEnable() {
        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.YELLOW + "enabling...");
        getServer().getPluginManager().registerEvents(new Events(), this);
        // Notify receives this plugin instance, unlike Events, which is built with no arguments.
        getServer().getPluginManager().registerEvents(new Notify(this), this);

        plugin = this;

        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting]" + ChatColor.YELLOW + " save config...");
        // saveDefaultConfig writes the bundled config.yml only when no file exists yet, so an
        // edited file is kept; reloadConfig then reads the file on disk into memory.
        this.saveDefaultConfig();
        this.reloadConfig();
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.GREEN + "config saved!");

        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/author/");
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.GREEN + "Plugin enabled!");
    }

    @Override
    public void onDisable() {
        Server server = Bukkit.getServer();
        ConsoleCommandSender console = server.getConsoleSender();
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.YELLOW + "disabling...");
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.RED + "My other plugins: " + ChatColor.AQUA + "https://plugins.example/members/author/");
        console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.DARK_RED + "Plugin disabled!");
    }

    /**
     * Evaluated when the plugin object is constructed, before onEnable runs.
     */
    Server server = Bukkit.getServer();
    ConsoleCommandSender console = server.getConsoleSender();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("rcreload")) {
            
            // Any argument at all, such as /rcreload now, is refused; returning false lets Bukkit
            // print the command's usage text.
            if (args.length > 0) {
                sender.sendMessage(ChatColor.GOLD + "" + "RewardsCrafting" + ChatColor.AQUA + " » " + ChatColor.RED + "Too many arguments!");
                return false;
            }
            PluginDescriptionFile pdffile = this.plugin.getDescription();
            // Only players can reload: a console sender skips this block and reaches the final
            // return false without reloading anything.
            if (sender instanceof Player) {
                Player p = (Player) sender;
                if (p.hasPermission("rewardscrafting.reload")) {
                    // Rereads config.yml from disk, replacing the values held in memory.
                    this.plugin.reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "" + "RewardsCrafting" + ChatColor.AQUA + " » " + ChatColor.BLUE + pdffile.getFullName() + "" + ChatColor.GREEN + " reloaded files");
                    console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.YELLOW + sender.getName() + ChatColor.DARK_GREEN + " reloaded " + ChatColor.BLUE + pdffile.getFullName());
                    return true;
                } else {
                    sender.sendMessage(ChatColor.GOLD + "" + "RewardsCrafting" + ChatColor.AQUA + " » " + ChatColor.RED + "You do not have access to that.");
                    console.sendMessage(ChatColor.GOLD + "[RewardsCrafting] " + ChatColor.DARK_RED + "WARN: " + ChatColor.YELLOW + sender.getName() + ChatColor.RED + " he is trying to restart the plugin!");
                }
                // Reached only after a permission denial, which has also been logged to the
                // console.
                return false;
            }
        }
        return false;
    }
    
}
