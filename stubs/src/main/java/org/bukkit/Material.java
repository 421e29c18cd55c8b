// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, APPLE, GOLDEN_APPLE, EXP_BOTTLE, EMERALD, IRON_INGOT, GLASS, WOOD_BUTTON, DIAMOND_SWORD;

	/**
	 * Plain case-insensitive match, whereas Bukkit also maps spaces to underscores.
	 */
	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equalsIgnoreCase(name)) {
				return material;
			}
		}
		return null;
	}
}
