/*
 * Lets permitted players toggle their own flight, replying with chat text taken from the plugin
 * config where '&' marks color codes. On enable the info command gets its own executor and the
 * default config is written and loaded before any message key is read; other plugin commands fall
 * to onCommand here.
 */
package it.Alrorex.eu;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Fly extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        System.out.println("[FlyCommand] enabling...");

        getCommand("flycommand").setExecutor(new InfoFly());

        System.out.println("[FlyCommand] save config...");
        // Writes the bundled config only when none exists, so edits survive restarts.
        this.saveDefaultConfig();
        this.reloadConfig();
        System.out.println("[FlyCommand] config saved!");

        System.out.println("[FlyCommand] Thanks for using this plugin by @ExampleDev");
        System.out.println("[FlyCommand] Plugin enabled!");

    }

    @Override
    public void onDisable() {
        System.out.println("[FlyCommand] disabling...");
        System.out.println("[FlyCommand] Thanks for using this plugin by @ExampleDev");
        System.out.println("[FlyCommand] Plugin disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fly") && !(sender instanceof Player)) {
            System.out.println("This command can only be run from the game!!");
            return true;
        }
        Player p = (Player) sender;

        // Missing permission ends here with the PermissionsError message and no change to flight.
        if (!p.hasPermission("flycommand.fly")) {
            String permissionserror = getConfig().getString("PermissionsError");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', permissionserror));
            return true;
        }
        // Allow-flight is the toggle state; clearing flying too stops an airborne player from
        // hovering.
        if (p.getAllowFlight()) {
            p.setAllowFlight(false);
            p.setFlying(false);
            String flyoff = getConfig().getString("FlyDisabled");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', flyoff));
        } else {
            p.setAllowFlight(true);
            String flyon = getConfig().getString("FlyEnabled");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', flyon));
        }
        return true;
    }

}
