/*
 * Replaces the chat line shown when a player leaves the server with text from the plugin config,
 * chosen by the permissions the player holds. One listener method reads the config again on every
 * quit, so changes to the loaded config take effect from the next quit on. Nineteen permission
 * checks run in a fixed order, and a later match overwrites the text an earlier one set. Each
 * chosen text has %player% replaced by the leaving player's name, then '&' colour codes turned
 * into chat formatting, before it is set on the event.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Bukkit calls the annotated handler only after an instance has been registered as a listener. The
 * only state is the plugin reference, so one instance serves every quit.
 */
public class Quit implements Listener {


	/**
	 * Source of every toggle and message text read here. It is set once by the constructor and
	 * read again on each quit.
	 */
	private Main plugin;


	/**
	 * The instance must be non-null, because the first quit calls getConfig on it.
	 */
	public Quit(Main instance) {
		plugin = instance;
	}


	/**
	 * Runs once per quit. The rank blocks below run in order and each one calls setQuitMessage
	 * again, so the last rank in this order that the player holds decides the text. The founder
	 * block comes last. With EnableUserMessage on, a rank the player lacks writes UserQuit only
	 * while the message is still the event's own, so a player who holds none gets UserQuit.
	 */
	@EventHandler
	public void onPlayerQuit(final PlayerQuitEvent e) {
		// Master switch. When the key is false, or absent with no default, getBoolean gives false
		// and the event keeps whatever message the server or other listeners gave it.
		if (plugin.getConfig().getBoolean("EnableQuitMessage")) {



			// p.getName() fills %player% in every text. That is the account name rather than the
			// display name, so nicknames set elsewhere do not show.
			Player p = e.getPlayer();
			// The message the event came with: UserQuit replaces only this one, never a rank's text.
			String quitmessage = e.getQuitMessage();


            /*
             *
             * ADMIN QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.admin"))) {


                // Every rank key must exist in the config or its defaults. getString returns null
                // for a missing path, the replace call then throws, and the handler stops before
                // any later block runs. Example: adminquit "&c%player% left" for player Steve
                // gives "&cSteve left".
                String adminquit = plugin.getConfig().getString("adminquit").replace("%player%", p.getName());
                // translateAlternateColorCodes swaps '&' for the section sign only where a valid
                // colour or format code follows. So "&cSteve left" becomes red text, while a lone
                // '&' stays as typed.
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', adminquit));


            }
            else {
                // == compares references, not text. It holds only while the event still carries
                // the exact String saved in quitmessage, so after any setQuitMessage call in this
                // method, this one included, it stays false. If another listener had set the
                // message to null, null == null holds and UserQuit still applies.
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * ADMIN2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.admin2"))) {


                // A player who also held admin gets the admin text overwritten here. Only the
                // final write reaches chat.
                String admin2quit = plugin.getConfig().getString("admin2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', admin2quit));

            }
            else {
                // With EnableUserMessage on, the admin block has already written either adminquit
                // or UserQuit. Both are new strings from translateAlternateColorCodes, so this
                // test fails here and in every later else branch.
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * MOD1 QUITS MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.mod"))) {


                // Example: a player holding joinmessage.mod and joinmessage.vip2, with
                // EnableUserMessage on, gets UserQuit from the admin else branch, then modquit
                // here, then vip2quit in the VIP2 block. The else branches in between change
                // nothing, so vip2quit reaches chat.
                String modquit = plugin.getConfig().getString("modquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', modquit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * MOD2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.mod2"))) {


                // mod2 is checked after mod, so a player holding both ends with mod2quit unless a
                // later rank also matches.
                String mod2quit = plugin.getConfig().getString("mod2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', mod2quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * HELPER QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.helper"))) {


                // Holding the permission is all that counts. The helper text is applied even when
                // admin or mod matched earlier, because position in this sequence, not rank name,
                // decides which text survives.
                String helperquit = plugin.getConfig().getString("helperquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', helperquit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * HELPER2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.helper2"))) {


                String helper2quit = plugin.getConfig().getString("helper2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', helper2quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * BUILDER QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.builder"))) {


                // Builder and builder2 follow the helper ranks, so either builder text replaces
                // any helper, mod or admin text for the same player.
                String builderquit = plugin.getConfig().getString("builderquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', builderquit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * BUILDER2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.builder2"))) {


                String builder2quit = plugin.getConfig().getString("builder2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', builder2quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * PLUGINNER QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.pluginner"))) {


                // The permission string is checked exactly as written here. Whether wildcard or
                // inherited grants make hasPermission true depends on the server's permission
                // setup, not on this code.
                String pluginnerquit = plugin.getConfig().getString("pluginnerquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', pluginnerquit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * DEVELOPER QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.developer"))) {


                // A player holding both pluginner and developer leaves with developerquit.
                // hasPermission is checked live at quit time, so grants changed during the session
                // count.
                String developerquit = plugin.getConfig().getString("developerquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', developerquit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * STAFF-1 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.staff1"))) {


                // The three staff ranks come after developer, so staff text overrides every admin,
                // mod, helper, builder, pluginner or developer text the same player matched.
                String staff1quit = plugin.getConfig().getString("staff1quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff1quit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * STAFF-2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.staff2"))) {


                String staff2quit = plugin.getConfig().getString("staff2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff2quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * STAFF-3 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.staff3"))) {


                String staff3quit = plugin.getConfig().getString("staff3quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', staff3quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * VIP QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.vip"))) {


                // VIP ranks come after the staff ranks, so a staff member who also holds any vip
                // permission leaves with the VIP text rather than the staff one.
                String vipquit = plugin.getConfig().getString("vipquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vipquit));


            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }

            /*
             *
             * VIP2 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.vip2"))) {


                // vip through vip5 each overwrite the one before. Unless founder also matches, the
                // last of them the player holds, in the order vip, vip2, vip3, vip4, vip5, sets
                // the text.
                String vip2quit = plugin.getConfig().getString("vip2quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip2quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * VIP3 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.vip3"))) {


                String vip3quit = plugin.getConfig().getString("vip3quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip3quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * VIP4 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.vip4"))) {


                String vip4quit = plugin.getConfig().getString("vip4quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip4quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * VIP5 QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.vip5"))) {


                String vip5quit = plugin.getConfig().getString("vip5quit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', vip5quit));

            }
            else {
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }
            }

            /*
             *
             * FOUNDER QUIT MESSAGES
             *
             */
            if ((e.getPlayer().hasPermission("joinmessage.founder"))) {


                // Founder is checked last, so founderquit replaces every other rank's text. With
                // EnableQuitMessage on, it is the one text no other permission can override.
                String founderquit = plugin.getConfig().getString("founderquit").replace("%player%", p.getName());
                e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', founderquit));


            }
            else {
                // When EnableUserMessage is true, a player who lacks joinmessage.founder and every
                // earlier rank gets UserQuit; an earlier rank's message stays.
                if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getQuitMessage() == quitmessage) {
                    String userquit = plugin.getConfig().getString("UserQuit").replace("%player%", p.getName());

                    // UserQuit goes through the same steps as every rank text: the name is
                    // substituted first, then colour codes are translated. With EnableUserMessage
                    // false and no rank matched, the server's own quit line is left in place.
                    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', userquit));


                }

            }






		}
	}

}
