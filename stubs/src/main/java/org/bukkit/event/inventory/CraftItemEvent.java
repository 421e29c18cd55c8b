// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Not an InventoryClickEvent as in Bukkit, so there is no inventory, slot or recipe.
 */
public class CraftItemEvent extends Event {
	private final HumanEntity whoClicked;
	private final ItemStack currentItem;
	private final InventoryAction action;

	public CraftItemEvent(HumanEntity whoClicked, ItemStack currentItem, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public InventoryAction getAction() {
		return action;
	}
}
