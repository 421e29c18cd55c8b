/*
 * Handles eating the custom golden apple from Main. When the item's name and first lore line match
 * apple_name and apple_lore, vanilla consumption is cancelled and the handler refills hunger,
 * takes one apple from the hand and applies its own effects.
 */
package fr.ixdelin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AppleEat implements Listener {

	
	@EventHandler
	public void onEat(PlayerItemConsumeEvent e){
		if (e.getItem().getType()==Material.GOLDEN_APPLE){
		if (Main.getInstance().getConfig().getString("apple_name").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
		if (e.getItem().getItemMeta().getLore().get(0).equalsIgnoreCase(Main.getInstance().getConfig().getString("apple_lore"))){
			Player p = e.getPlayer();
			e.setCancelled(true);
			p.setFoodLevel(20);
			if (p.getInventory().getItemInHand().getAmount()==1){
				p.setItemInHand(null);
			}
			p.getInventory().getItemInHand().setAmount(p.getInventory().getItemInHand().getAmount()-1);
			p.updateInventory();
			// Durations are in ticks at 20 per second, so this gives 2 min Resistance, 5 min Fire
			// Resistance, 15 s Regeneration II and 10 min Absorption V.
			p.removePotionEffect(PotionEffectType.ABSORPTION);
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2400, 0));
			p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 6000, 0));
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 300, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 12000, 4));
		}
			}
			}
	}
}
