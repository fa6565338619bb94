/*
 * Rewards a player when a crafting click yields an item whose material matches one of ten
 * configured names, Item1 to Item10. Each match sends the crafter a message and can broadcast a
 * chat line and play a sound to every online player. It then runs a console command, gives one
 * reward item and can spawn a firework, all configured in the main plugin's config. Only the chat
 * prefix is read once, when the listener is built; every other setting is fetched from the config
 * on each event. The ten checks are separate ifs, so a material named by several slots earns every
 * matching reward, in slot order.
 */
package it.Alrorex.eu.Events;

import it.Alrorex.eu.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {
	
	/**
	 * Resolves the loaded Main instance through JavaPlugin.getPlugin; its config supplies every
	 * key the handler reads.
	 */
	private Plugin plugin = Main.getPlugin(Main.class); // link the main class
	/**
	 * Computed once at construction, so a changed Prefix only shows for a newly built listener; &
	 * codes become color codes, so a value like &6[Rewards] shows gold text, and a missing Prefix
	 * key makes translateAlternateColorCodes throw, so the listener cannot be built.
	 */
	public String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix")); // Prefix before the message
	
	/**
	 * Runs for every crafting click that another plugin has not cancelled, and checks the result
	 * against all ten slots in order.
	 */
	@EventHandler(ignoreCancelled = true)
	public void rewardCrafting (CraftItemEvent event) { //crafting event
		
		// A click that takes nothing from the result slot crafts nothing, so it earns nothing.
		if(event.getAction() == InventoryAction.NOTHING) {
			return;
		}
		
		// getWhoClicked returns a HumanEntity; the cast relies on the crafter being a Player, who
		// then receives the message, command and reward.
		Player p = (Player) event.getWhoClicked();
		// In a craft event the current item is the stack in the result slot, so its material is
		// what each configured slot is compared against.
		ItemStack item = event.getCurrentItem();
		
		// Material.getMaterial gives null for a name it does not know, and equals(null) is false,
		// so a misspelled Item1 never matches instead of failing.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item1")))) { //Select the crafted item.
			
			String crafted; // Message when player craft an item.
			crafted = plugin.getConfig().getString("Crafted1"); //Link to config.yml
			// Colors are translated before %item% is replaced, so the inserted material name, e.g.
			// DIAMOND_SWORD, stays plain text; the cached prefix is put in front.
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted).replace("%item%", item.getType().toString())); //send message when player craft an item.
			
			// This flag and the BroadcastMessage template are shared by all ten slots; only the
			// per-slot message, command and reward keys differ. getBoolean is false when neither
			// the key nor a default is present.
			if(plugin.getConfig().getBoolean("BroadcastMessages")) { //Check if true or false in config.yml
	    		
	        	// Both placeholders are replaced after color translation, so & characters in a
	        	// player name are not turned into colors.
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) { //Sound for connected players.
	        	
	        	// Each online player hears the sound at their own location in their own world, so
	        	// distance from the crafter does not matter; volume and pitch are both 1. The name
	        	// is upper-cased, so it may be written in lower case, while an unknown name makes
	        	// Sound.valueOf throw and ends the handler before the command and reward.
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			// Runs as the console sender, so the command has console permissions whatever the
			// crafter may do; only %player% is substituted, with the crafter's name.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("Command1").replace("%player%", p.getName())); //Run command from console. ex: /tp %player% 100 50 100
			// Gives exactly one item of the configured material; addItem returns what could not
			// fit and that result is ignored here, so a full inventory receives nothing.
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards1")))); // Send craft reward to player inventory.
			
			if(plugin.getConfig().getBoolean("Fireworks")) { //Summon fireworks on craft.
			
				// Spawns a firework entity at the crafter's feet without setting any firework
				// metadata.
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// Slot 2 repeats slot 1 with keys ending in 2; because this is not an else-if, a material
		// listed as both Item1 and Item2 triggers both, sending two messages and giving two
		// rewards.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item2")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted2");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			// getString returns null for an absent key with no default, and calling replace on
			// that throws, so each slot whose item matches needs its command key set.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("Command2").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards2"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// Slot 3 follows the same steps with Crafted3, Command3 and ItemRewards3; Item3 is read
		// from the in-memory config on every event, so edits on disk apply once the config is
		// reloaded.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item3")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted3");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command3").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards3"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// Slot 4 keeps the fixed order of message, broadcast, sound, command, reward and firework;
		// an exception in any step skips the rest of this slot and every later slot for this
		// event.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item4")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted4");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command4").replace("%player%", p.getName()));
			// Rewards are new stacks built from a material name, not copies of the crafted item,
			// so names or enchantments on the result are not carried over.
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards4"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// With BroadcastMessages on, the crafter sees both the private Crafted5 line and the
		// broadcast line.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item5")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted5");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command5").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards5"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// In slot 6, as in every slot, %item% shows the crafted material, not the ItemRewards6
		// reward.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item6")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted6");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command6").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards6"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// Fireworks, BroadcastSounds and BroadcastSound are global keys, so no single slot can
		// switch these effects on or off alone.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item7")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted7");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command7").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards7"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// The handler runs at the default event priority, so all of slot 8's actions can already
		// have happened for a craft that a later listener cancels.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item8")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted8");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command8").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards8"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// A craft whose material matches none of the ten names falls through every check, and the
		// handler ends without effect.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item9")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted9");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command9").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards9"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
		// Slot 10 is the last; a further slot would need its own block here and its own Item,
		// Crafted, Command and ItemRewards keys in the config.
		if(item.getType().equals(Material.getMaterial(plugin.getConfig().getString("Item10")))) {
			
			String crafted;
			crafted = plugin.getConfig().getString("Crafted10");
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', crafted) .replace("%item%", item.getType().toString()));
			
			if(plugin.getConfig().getBoolean("BroadcastMessages")) {
	    		
	        	plugin.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BroadcastMessage")) .replace
	        			("%player%", p.getName()).replace("%item%", item.getType().toString()));
	        	
	        }
	        if(plugin.getConfig().getBoolean("BroadcastSounds")) {
	        	
	        	for (Player online : plugin.getServer().getOnlinePlayers()) {online.getWorld()
	            .playSound(online.getLocation(), Sound.valueOf(plugin.getConfig().getString("BroadcastSound").toUpperCase()), 1, 1);}
	        	
	        }
			
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),plugin.getConfig().getString("Command10").replace("%player%", p.getName()));
			p.getInventory().addItem(new ItemStack(Material.getMaterial(plugin.getConfig().getString("ItemRewards10"))));
			
			if(plugin.getConfig().getBoolean("Fireworks")) {
			
				p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
			
			}
		}
		
	}

}
