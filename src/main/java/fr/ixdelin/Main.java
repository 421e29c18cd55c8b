/*
 * Plugin entry point. On enable it registers four listeners, writes the default config, then
 * builds named items from config strings and registers their shaped recipes: an optional golden
 * apple, eight experience-storage bottles whose lore carries a level, a limited-use tool and an
 * enchanted bottle. The listeners later recognise these items by display name and lore, so the
 * strings used here must match what they compare against. The public lore list is scratch storage
 * shared with Absorber, and getInstance gives the listeners access to the config.
 */
package fr.ixdelin;

import fr.ixdelin.events.Absorber;
import fr.ixdelin.events.Click;
import fr.ixdelin.events.Craft;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable; getInstance returns null until that assignment runs, and every listener
	 * reads the config through it.
	 */
	public static Main instance;
	/**
	 * Shared scratch list for lore lines, filled and cleared by levelbuilder, onEnable and
	 * Absorber, so each user clears it before adding.
	 */
	public ArrayList<String> lore = new ArrayList<String>();
	/**
	 * Holds the apple's single lore line only while its meta is being built.
	 */
	public ArrayList<String> appleLore = new ArrayList<String>();
	public static Main getInstance(){
		return instance;
	}
	/**
	 * Builds an item of the given material with one display name and one lore line. The shared
	 * lore list is cleared before and after, so it holds only this line while the meta is set and
	 * is left empty for the next user.
	 */
	public ItemStack levelbuilder(Material material,String name, String lore){
		ItemStack level = new ItemStack(material);
		ItemMeta levelmeta = level.getItemMeta();
		levelmeta.setDisplayName(name);
		this.lore.clear();
		this.lore.add(lore);
		levelmeta.setLore(this.lore);
		level.setItemMeta(levelmeta);
		this.lore.clear();
		return level;
	}
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Absorber(), this);
		getServer().getPluginManager().registerEvents(new Craft(), this);
		getServer().getPluginManager().registerEvents(new Click(), this);
		getServer().getPluginManager().registerEvents(new AppleEat(), this);
		// Writes the bundled config.yml if none exists yet, before any values are read below.
		saveDefaultConfig();
		appleLore.clear();
		// The apple's name and first lore line come from the same apple_name and apple_lore keys
		// that AppleEat compares against. Neither side converts '&' codes, so the raw config text
		// matches on both.
		appleLore.add(getConfig().getString("apple_lore"));
		ItemStack apple = new ItemStack(Material.GOLDEN_APPLE);
		ItemMeta appleMeta = apple.getItemMeta();
		appleMeta.setDisplayName(getConfig().getString("apple_name"));
		appleMeta.setLore(appleLore);
		apple.setItemMeta(appleMeta);
		appleLore.clear();
		boolean activateapple = getConfig().getBoolean("enable_apple");
		lore.clear();
		// Tool lore with the use count filled in. For example, "&7Uses: <durability>" with
		// durability_item 50 becomes "§7Uses: 50"; Absorber rebuilds the same text without the
		// number to read the count back.
		String toolLore = getConfig().getString("lore")
				.replace("<durability>", ""+getConfig().getInt("durability_item"))
				.replace("&", "§");
		// Listener handlers reach the config through this reference.
		instance = this;
		// The apple recipe is added only when enable_apple is true; the apple listener stays
		// registered either way.
		if (activateapple){
			ShapedRecipe applec = new ShapedRecipe(apple);
			applec.shape(new String[] { "***", "l!l", "***" });
			applec.setIngredient('*', Material.EXP_BOTTLE);
			applec.setIngredient('l', Material.EMERALD);
			applec.setIngredient('!', Material.APPLE);
			getServer().addRecipe(applec);
		}
		// ------------------------------------------------------Recipe //------------------------------------------------------//
		ShapedRecipe level1 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "1")));
		// Each level bottle's pattern has as many iron ingots ('!') as its level around a glass
		// centre, from one for level 1 up to eight for level 8; '*' is given no ingredient. The
		// level written into the lore is what Craft later charges in experience levels.
		level1.shape(new String[] { "!**", "*g*", "***" });
		level1.setIngredient('!', Material.IRON_INGOT);
		level1.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level1);
		lore.clear();
		ShapedRecipe level2 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "2")));
		level2.shape(new String[] { "!!*", "*g*", "***" });
		level2.setIngredient('!', Material.IRON_INGOT);
		level2.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level2);
		lore.clear();
		ShapedRecipe level3 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "3")));
		level3.shape(new String[] { "!!!", "*g*", "***" });
		level3.setIngredient('!', Material.IRON_INGOT);
		level3.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level3);
		lore.clear();
		ShapedRecipe level4 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "4")));
		level4.shape(new String[] { "!!!", "!g*", "***" });
		level4.setIngredient('!', Material.IRON_INGOT);
		level4.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level4);
		lore.clear();
		ShapedRecipe level5 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "5")));
		level5.shape(new String[] { "!!!", "!g!", "***" });
		level5.setIngredient('!', Material.IRON_INGOT);
		level5.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level5);
		lore.clear();
		ShapedRecipe level6 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "6")));
		level6.shape(new String[] { "!!!", "!g!", "!**" });
		level6.setIngredient('!', Material.IRON_INGOT);
		level6.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level6);
		lore.clear();
		ShapedRecipe level7 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "7")));
		level7.shape(new String[] { "!!!", "!g!", "!!*" });
		level7.setIngredient('!', Material.IRON_INGOT);
		level7.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level7);
		lore.clear();
		ShapedRecipe level8 = new ShapedRecipe(levelbuilder(Material.EXP_BOTTLE, getConfig().getString("experience_storage_name").replace("&", "§") , getConfig().getString("experience_storage_lore").replace("&", "§").replace("<level>", "8")));
		level8.shape(new String[] { "!!!", "!g!", "!!!" });
		level8.setIngredient('!', Material.IRON_INGOT);
		level8.setIngredient('g', Material.GLASS);
		getServer().addRecipe(level8);
		lore.clear();
		// ------------------------------------------------------TOOL//------------------------------------------------------//
		lore.add(toolLore);
		// The tool's material comes from the material key, which Absorber resolves again to
		// recognise the tool in hand.
		ItemStack toolItem = new ItemStack(Material.matchMaterial(this.getConfig().getString("material")));
		ItemMeta itemMeta = toolItem.getItemMeta();
		itemMeta.setLore(this.lore);
		itemMeta.setDisplayName(getConfig().getString("name_tool").replace("&", "§"));
		toolItem.setItemMeta(itemMeta);
		ShapedRecipe craftItem = new ShapedRecipe(toolItem);
		// Puts the tool's own material in the centre with experience bottles on the four edges;
		// the 'b' corners are given no ingredient.
		craftItem.shape(new String[] { "b*b", "*l*", "b*b" });
		craftItem.setIngredient('*', Material.EXP_BOTTLE);
		craftItem.setIngredient('l', toolItem.getType());
		getServer().addRecipe(craftItem);
		// ------------------------------------------------------BOTTLE//------------------------------------------------------//
		ItemStack bottleItem = new ItemStack(Material.EXP_BOTTLE);
		ItemMeta metaBottle = bottleItem.getItemMeta();
		metaBottle.setDisplayName(getConfig().getString("name_bottle").replace("&", "§"));
		bottleItem.setItemMeta(metaBottle);
		// addUnsafeEnchantment skips the level and item-type checks, so Unbreaking X can sit on a
		// bottle.
		bottleItem.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		ShapedRecipe craftExpBottle = new ShapedRecipe(bottleItem);
		// Emerald centre, glass on both sides and at the bottom middle, and a wooden button on
		// top; the '!' corners are given no ingredient.
		craftExpBottle.shape(new String[] { "!b!", "*l*", "!*!" });
		craftExpBottle.setIngredient('l', Material.EMERALD);
		craftExpBottle.setIngredient('*', Material.GLASS);
		craftExpBottle.setIngredient('b', Material.WOOD_BUTTON);
		getServer().addRecipe(craftExpBottle);
	}

	@Override
	public void onDisable() {		
		
	}
}
