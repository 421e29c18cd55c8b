// Stand-in for the Bukkit API.
package org.bukkit.potion;

/**
 * Only four types here, with no id or getByName lookup as in Bukkit.
 */
public class PotionEffectType {
	public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
	public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION");

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
