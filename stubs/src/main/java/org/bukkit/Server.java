// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	boolean addRecipe(Recipe recipe);
}
