// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new LinkedHashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	/**
	 * Unchecked here, whereas Bukkit requires one to three rows of one to three characters.
	 */
	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}

	@Override
	public String toString() {
		return Arrays.toString(rows) + " " + ingredients + " -> " + result;
	}
}
