// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends HumanEntity {
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	void setFoodLevel(int value);

	void updateInventory();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	void giveExp(int amount);

	void giveExpLevels(int amount);

	int getLevel();

	void sendMessage(String message);
}
