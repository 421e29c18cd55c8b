/*
 * Charges experience levels for crafting the level bottles from Main. The level is read from the
 * result's first lore line, and the craft is cancelled with a configured message when the player
 * lacks the levels or shift-clicks.
 */
package fr.ixdelin.events;

import fr.ixdelin.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;

public class Craft implements Listener {

	@EventHandler
	public void onCraft(CraftItemEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getCurrentItem().getType() == Material.EXP_BOTTLE) {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Main.getInstance().getConfig().getString("experience_storage_name").replace("&", "§"))) {
				// A shift-click can craft several bottles in one event, so it is refused and only
				// single crafts are charged.
				if (e.getAction() != InventoryAction.MOVE_TO_OTHER_INVENTORY) {
					String lorebase = e.getCurrentItem().getItemMeta().getLore().get(0);
					// Stripping the lore template without its <level> placeholder leaves the
					// number. For example, "&7Level <level>" turns "§7Level 3" into 3, which costs
					// three levels.
					int level = Integer.parseInt(lorebase.replace(Main.getInstance().getConfig().getString("experience_storage_lore").replace("<level>", "").replace("&", "§"), ""));
					if (p.getLevel() >= level) {
						p.giveExpLevels(-level);
					} else {
						p.sendMessage(Main.getInstance().getConfig().getString("no_level").replace("&", "§"));
						e.setCancelled(true);
					}
				} else{
					p.sendMessage(Main.getInstance().getConfig().getString("no_click").replace("&", "§"));
					e.setCancelled(true);
				}
			}
		}
	}
}
