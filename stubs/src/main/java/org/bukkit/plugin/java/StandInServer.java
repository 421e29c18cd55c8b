// Stand-in for a Minecraft server: loads the plug-in and plays one player's actions.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	public final StandInPlayer player = new StandInPlayer();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final StringBuilder out = new StringBuilder();
	private String name;

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		URLClassLoader jar = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		JavaPlugin plugin = server.load(jar, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				System.out.print(server.act(line));
			} catch (RuntimeException e) {
				System.out.println("cannot do '" + line + "': " + e);
			}
		}
		plugin.onDisable();
	}

	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.onEnable();
		System.out.println("Enabled " + name + " " + description.get("version"));
		return plugin;
	}

	public String act(String line) {
		String[] words = line.trim().split("\\s+");
		ItemStack hand = player.getItemInHand();
		switch (words[0]) {
		case "recipes":
			String list = "";
			for (int i = 0; i < recipes.size(); i++) {
				list += (i + 1) + ": " + recipes.get(i) + "\n";
			}
			return list;
		case "craft":
			ItemStack result = recipes.get(Integer.parseInt(words[1]) - 1).getResult();
			InventoryAction action = line.endsWith("shift") ? InventoryAction.MOVE_TO_OTHER_INVENTORY : InventoryAction.PICKUP_ALL;
			if (!fire(new CraftItemEvent(player, result, action))) {
				if (hand.isSimilar(result)) {
					hand.setAmount(hand.getAmount() + result.getAmount());
				} else {
					player.setItemInHand(result);
				}
			}
			break;
		case "give":
			player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
			break;
		case "level":
			player.level = Integer.parseInt(words[1]);
			break;
		case "use":
			fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, hand.getType() == Material.AIR ? null : hand));
			break;
		case "hit":
			fire(new EntityDamageByEntityEvent(player));
			break;
		case "eat":
			fire(new PlayerItemConsumeEvent(player, hand));
			break;
		default:
			return "unknown action: " + line + "\n";
		}
		for (String message : player.messages) {
			out.append("message: ").append(message).append('\n');
		}
		player.messages.clear();
		hand = player.getItemInHand();
		out.append("hand: ").append(hand.getType() == Material.AIR ? "empty" : hand).append('\n');
		out.append("level: ").append(player.level).append(" exp: ").append(player.exp).append(" food: ").append(player.food).append('\n');
		for (PotionEffect effect : player.effects.values()) {
			out.append("effect: ").append(effect).append('\n');
		}
		String printed = out.toString();
		out.setLength(0);
		return printed;
	}

	private boolean fire(Event event) {
		callEvent(event);
		out.append("cancelled: ").append(event.isCancelled()).append('\n');
		return event.isCancelled();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Each annotated handler gets the event in registration order, with no priority or
	 * ignoreCancelled handling as in Bukkit.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Bukkit logs a failing handler to the console; here the cause goes into
						// the action's printed report.
						out.append("could not pass ").append(event.getClass().getSimpleName()).append(" to ").append(name).append(": ").append(e.getCause()).append('\n');
					}
				}
			}
		}
	}

	public static class StandInPlayer implements Player, PlayerInventory {
		private ItemStack hand = new ItemStack(Material.AIR, 0);
		private int level;
		private int exp;
		private int food = 20;
		private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
		private final List<String> messages = new ArrayList<String>();

		public PlayerInventory getInventory() {
			return this;
		}

		public ItemStack getItemInHand() {
			return hand;
		}

		public void setItemInHand(ItemStack item) {
			hand = item == null ? new ItemStack(Material.AIR, 0) : item;
		}

		public void setFoodLevel(int value) {
			food = value;
		}

		/**
		 * Does nothing, whereas a server resends the inventory to the client.
		 */
		public void updateInventory() {
		}

		public boolean addPotionEffect(PotionEffect effect) {
			effects.put(effect.getType(), effect);
			return true;
		}

		public void removePotionEffect(PotionEffectType type) {
			effects.remove(type);
		}

		/**
		 * Points only accumulate; a server also turns points into levels.
		 */
		public void giveExp(int amount) {
			exp += amount;
		}

		public void giveExpLevels(int amount) {
			level += amount;
		}

		public int getLevel() {
			return level;
		}

		public void sendMessage(String message) {
			messages.add(message);
		}
	}
}
