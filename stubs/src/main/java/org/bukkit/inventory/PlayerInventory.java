// Stand-in for the Bukkit API: a player's inventory; each item given is printed as an effect on the player.
package org.bukkit.inventory;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerInventory {

	private final CraftPlayer owner;

	public PlayerInventory(CraftPlayer owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			owner.effect("gets 1 " + stack.getType());
		}
	}
}
