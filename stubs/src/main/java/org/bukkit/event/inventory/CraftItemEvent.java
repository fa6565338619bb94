// Stand-in for the Bukkit API: a player took a crafted item from the result slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {

	private final Player whoClicked;
	private final ItemStack currentItem;

	public CraftItemEvent(Player whoClicked, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The item in the result slot. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
