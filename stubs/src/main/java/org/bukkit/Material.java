// Stand-in for the Bukkit API: the 1.8 material names the configs and tests use.
package org.bukkit;

public enum Material {
	STICK, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, EXP_BOTTLE, GOLDEN_APPLE, DIAMOND_BLOCK, BOOKSHELF, ANVIL, ENCHANTMENT_TABLE,
	DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SPADE, DIAMOND_HOE, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS,
	DIAMOND_BOOTS;

	/** The material with exactly this name, or null for an unknown name or none. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
