// Stand-in for the Bukkit API: what a click in an inventory does; NOTHING when it takes nothing.
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL
}
