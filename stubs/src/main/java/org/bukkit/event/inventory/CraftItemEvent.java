// Stand-in for the Bukkit API: a player clicked the result slot; the item is crafted unless the action is NOTHING or the
// event is cancelled.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event implements Cancellable {

	private final Player whoClicked;
	private final ItemStack currentItem;
	private final InventoryAction action;
	private boolean cancelled;

	public CraftItemEvent(Player whoClicked, ItemStack currentItem, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.action = action;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The item in the result slot. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public InventoryAction getAction() {
		return action;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
