/*
 * Listener that stores the given plugin instance and declares no event handlers.
 */
package it.Alrorex.eu.JoinStaffMessage;

import org.bukkit.event.Listener;

public class Boolean implements Listener{
	private Main plugin;
	public Boolean(Main instance){
		plugin = instance;
	}
}
