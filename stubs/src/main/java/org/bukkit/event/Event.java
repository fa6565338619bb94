// Stand-in for the Bukkit API: something that happens on the server and reaches the listeners.
package org.bukkit.event;

public abstract class Event {

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
