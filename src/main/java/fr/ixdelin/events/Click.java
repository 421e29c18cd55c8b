package fr.ixdelin.events;

import fr.ixdelin.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A right click with a storage bottle gives back the levels that Craft took for it.
 */
public class Click implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && item != null && item.getType() == Material.EXP_BOTTLE) {
			// An unnamed bottle has no display name, so the configured name is the one compared.
			if (Main.getInstance().getConfig().getString("experience_storage_name").replace("&", "§").equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
				// Cancelled so that the bottle is not thrown.
				e.setCancelled(true);
				String lorebase = item.getItemMeta().getLore().get(0);
				int level = Integer.parseInt(lorebase.replace(Main.getInstance().getConfig().getString("experience_storage_lore").replace("<level>", "").replace("&", "§"), ""));
				p.giveExpLevels(level);
				if (item.getAmount() == 1) {
					p.setItemInHand(null);
				} else {
					item.setAmount(item.getAmount() - 1);
				}
			}
		}
	}
}
