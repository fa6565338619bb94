/*
 * Strikes lightning at a joining player's position, but only when the EnableLightning config flag
 * is true, the player is an operator, and the player also holds joinmessage.lightning.
 */
package it.Alrorex.eu;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Fulmine implements Listener {

    private Main plugin;

    public Fulmine(Main instance) {
        plugin = instance;
    }
	
	@EventHandler
    public void onJoin(PlayerJoinEvent e1){
        
        Player p = e1.getPlayer();
        if(plugin.getConfig().getBoolean("EnableLightning")){
            if((e1.getPlayer()).isOp()){
		    
    		    // World and location are read at join time, so the strike lands where the player
    		    // enters the world.
    		    final World world = p.getWorld();
    		    final Location l = p.getLocation();
    		    
    		    if(p.hasPermission("joinmessage.lightning")) {
    			world.strikeLightning(l);
    			}
    	    
				}
		    
        	}
		
    	}
	
}
