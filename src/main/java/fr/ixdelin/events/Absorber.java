/*
 * Counts down uses on the configured tool. Whenever a player hits an entity while holding an item
 * of the configured material and name, the number in its first lore line drops by one and the
 * player gets one experience point. When the count reaches zero, the item is removed from the
 * hand.
 */
package fr.ixdelin.events;

import fr.ixdelin.Main;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Absorber implements Listener {

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Player) {
			Player player = (Player) e.getDamager();
			ItemStack toolItem = new ItemStack(Material.matchMaterial(Main.getInstance().getConfig().getString("material")));
			String lorePrefix = Main.getInstance().getConfig().getString("lore")
					.replace("<durability>", "")
					.replace("&", "§");
			if (player.getItemInHand().getType() == toolItem.getType()) {
				if (Main.getInstance().getConfig().getString("name_tool").replace("&", "§").equalsIgnoreCase(player.getItemInHand().getItemMeta().getDisplayName())) {
					Main.getInstance().lore.clear();
					List<String> lore = player.getInventory().getItemInHand().getItemMeta().getLore();
					String usesLine = lore.get(0);
					// Removing the lore prefix leaves just the number. For example, "§7Uses: 50"
					// minus "§7Uses: " gives 50, and 49 is written back.
					int uses = Integer.parseInt(usesLine.replace(lorePrefix, ""));
					int usesLeft = uses - 1;
					if (usesLeft == 0){
						// tool is used up: the emptied hand has no meta to update
						player.setItemInHand(new ItemStack(Material.AIR));
					} else {
						Main.getInstance().lore.add(lorePrefix + usesLeft);
						ItemMeta itemMeta = player.getInventory().getItemInHand().getItemMeta();
						itemMeta.setLore(Main.getInstance().lore);
						player.getInventory().getItemInHand().setItemMeta(itemMeta);
					}
					// Experience is given on every counted hit, including the hit that uses the
					// tool up.
					player.giveExp(1);
				}
			}
		}
	}
}
