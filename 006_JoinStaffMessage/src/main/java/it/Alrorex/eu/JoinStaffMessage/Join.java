/*
 * Rewrites the server-wide join message on each join according to the joining player's
 * permissions, reading the config on every event so a reload takes effect at the next join.
 * Operators first get three private info lines when InfoPlugin is true. With EnableJoinMessage
 * true, nineteen joinmessage permissions are tested in a fixed order; each one held replaces the
 * message with its own configured text, so the last match in the order wins. Each unmatched rank
 * instead falls back to the UserJoin text, but only while the message is still the one the event
 * arrived with. The founder branch also sends a plugin message on the channel Main registers.
 */
package it.Alrorex.eu.JoinStaffMessage;

import com.google.common.collect.Iterables;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	/**
	 * Used only to reach getConfig, which every check below calls afresh instead of caching
	 * values.
	 */
	private Main plugin;
	public Join(Main instance){
		plugin = instance;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) { //join player
		Player p = e.getPlayer();
		
		 // When InfoPlugin is false or the player is not an operator, nothing is sent here and the
		 // join message logic below still runs.
		 if (plugin.getConfig().getBoolean("InfoPlugin")) {
			if (e.getPlayer().isOp()) {
				// Sent with p.sendMessage, so only the joining operator sees these lines, not the
				// rest of the server.
				p.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.GREEN + "Plugin version 6.5.");
				 p.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.YELLOW + "Thanks for using this plugin by @ExampleDev");
				p.sendMessage(ChatColor.GOLD + "\u00a7lJoinStaffMessage" + " \u00a7e\u00a7l\u00bb " + ChatColor.RED + "Plugin page: " + ChatColor.AQUA + "https://plugin-page.example/");
			}
		}
		
		//JoinMessage last
		if (plugin.getConfig().getBoolean("EnableJoinMessage")) { //se la configurazione JoinMessage e' su true
			// The message the event came with: UserJoin replaces only this one, never a rank's text.
			String joinmessage = e.getJoinMessage();
			//admin
			if (e.getPlayer().hasPermission("joinmessage.admin")) { //permesso admin
				// The config key matches the permission suffix and must resolve to a string, since
				// replace is called on the result directly. Example: admin set to "&cAdmin
				// %player% joined" and player Steve gives "&cAdmin Steve joined", which the next
				// line turns into a red line.
				String admin = plugin.getConfig().getString("admin").replace("%player%", p.getName());
				// Later rank branches run regardless and overwrite this: a player holding both
				// joinmessage.admin and joinmessage.vip ends with the vip text, because vip is
				// tested later.
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin)); //messaggio dal staff
			} else {
				// UserJoin is read in the first fallback branch reached, so it must exist whenever
				// EnableUserMessage is true, even for staff.
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					// The == compares references, so this fires only while the event still holds
					// the exact string object captured in joinmessage. Example: a player with no
					// rank permissions reaches here first, UserJoin replaces the message with a
					// new string, and every later fallback sees a different object and skips.
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					// If the message entering the handler was null, joinmessage is null as well
					// and the test above holds, so UserJoin fills the empty slot.
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//admin2
			if (e.getPlayer().hasPermission("joinmessage.admin2")) { //permesso admin
				// Tested even when admin matched, since every rank block is independent; holding
				// both leaves the admin2 text.
				String admin2 = plugin.getConfig().getString("admin2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', admin2)); //messaggio dal staff
			} else {
				// Example with only joinmessage.mod: the fallback after admin sets UserJoin, this
				// one skips because the message changed, then the mod branch below overwrites
				// UserJoin with the mod text.
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//mod
			if (e.getPlayer().hasPermission("joinmessage.mod")) { //permesso mod
				// Requires a mod key whenever a joining player holds joinmessage.mod; the same
				// holds for each rank key below.
				String mod = plugin.getConfig().getString("mod").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//helper
			if (e.getPlayer().hasPermission("joinmessage.helper")) { //permesso helper
				// The helper text replaces whatever admin, admin2 or mod set before it, as with
				// every later rank.
				String helper = plugin.getConfig().getString("helper").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//builder
			if (e.getPlayer().hasPermission("joinmessage.builder")) { //permesso builder
				// builder and builder2 follow helper, so either overrides any staff text set
				// before them.
				String builder = plugin.getConfig().getString("builder").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//builder2
			if (e.getPlayer().hasPermission("joinmessage.builder2")) { //permesso builder2
				String builder2 = plugin.getConfig().getString("builder2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', builder2)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//pluginner
			if (e.getPlayer().hasPermission("joinmessage.pluginner")) { //permesso pluginner
				String pluginner = plugin.getConfig().getString("pluginner").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', pluginner)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//developer
			if (e.getPlayer().hasPermission("joinmessage.developer")) { //permesso developer
				// developer overrides pluginner and every rank tested before it.
				String developer = plugin.getConfig().getString("developer").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', developer)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//vip
			if (e.getPlayer().hasPermission("joinmessage.vip")) { //permesso vip
				// The vip ranks follow the staff ranks above, so a staff member who also holds a
				// vip permission shows the vip text.
				String vip = plugin.getConfig().getString("vip").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//vip2
			if (e.getPlayer().hasPermission("joinmessage.vip2")) { //permesso vip2
				String vip2 = plugin.getConfig().getString("vip2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip2)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//vip3
			if (e.getPlayer().hasPermission("joinmessage.vip3")) { //permesso vip3
				String vip3 = plugin.getConfig().getString("vip3").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip3)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//vip4
			if (e.getPlayer().hasPermission("joinmessage.vip4")) { //permesso vip4
				String vip4 = plugin.getConfig().getString("vip4").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip4)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//vip5
			if (e.getPlayer().hasPermission("joinmessage.vip5")) { //permesso vip5
				String vip5 = plugin.getConfig().getString("vip5").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', vip5)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//mod2
			if (e.getPlayer().hasPermission("joinmessage.mod2")) { //permesso mod2
				// mod2 is tested after the vip ranks, so it outranks them, while mod, tested
				// earlier, does not.
				String mod2 = plugin.getConfig().getString("mod2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', mod2)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//helper2
			if (e.getPlayer().hasPermission("joinmessage.helper2")) { //permesso helper2
				String helper2 = plugin.getConfig().getString("helper2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', helper2)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//staff1
			if (e.getPlayer().hasPermission("joinmessage.staff1")) { //permesso staff1
				// staff1 to staff3 override every earlier rank; only founder, tested last,
				// overrides them.
				String staff1 = plugin.getConfig().getString("staff1").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff1)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//staff2
			if (e.getPlayer().hasPermission("joinmessage.staff2")) { //permesso staff2
				String staff2 = plugin.getConfig().getString("staff2").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff2)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//staff3
			if (e.getPlayer().hasPermission("joinmessage.staff3")) { //permesso staff3
				String staff3 = plugin.getConfig().getString("staff3").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', staff3)); //messaggio dal staff
			} else {
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
			//founder
			if (e.getPlayer().hasPermission("joinmessage.founder")) { //permesso founder
				// founder is tested last, so in this handler its text always wins when the
				// permission is held.
				String founder = plugin.getConfig().getString("founder").replace("%player%", p.getName());
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', founder)); //messaggio dal staff
				
				// Iterables.getFirst returns the first player in the online list, or null when it
				// is empty; the plugin message travels through that player's connection, which
				// need not be the joining founder's.
				Player send = Iterables.getFirst(Bukkit.getOnlinePlayers(), null);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream datastream = new DataOutputStream(bytes);
					try {
						// writeUTF writes a two-byte length followed by the modified UTF-8 bytes,
						// so the payload is that length prefix plus PROVA.
						datastream.writeUTF("PROVA");
						// Requires the outgoing registration Main makes for joinstaffmessage:ch in
						// onEnable.
						send.sendPluginMessage(plugin, "joinstaffmessage:ch", bytes.toByteArray());
				} catch (IOException e1) {
					// A failure writing the payload is printed and the founder join message set
					// above is kept.
					e1.printStackTrace();
				}
				
			} else {
				// With EnableUserMessage true, a player holding no rank already got UserJoin at
				// the first fallback, so this test finds the message changed.
				if (plugin.getConfig().getBoolean("EnableUserMessage") && e.getJoinMessage() == joinmessage) {
					String userjoin = plugin.getConfig().getString("UserJoin").replace("%player%", p.getName());
					e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', userjoin));
				}
			}
		}
	}
}
