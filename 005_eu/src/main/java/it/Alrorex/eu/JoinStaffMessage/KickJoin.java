/*
 * Event listener that keeps the plug-in instance it is given; it declares no @EventHandler
 * methods, so registering it delivers no events.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.event.Listener;

public class KickJoin implements Listener{
	private Main plugin;
	public KickJoin(Main instance){
		plugin = instance;
	}

}
