// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private Meta meta = new Meta();
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		setItemMeta(stack.meta);
		enchantments.putAll(stack.enchantments);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/**
	 * A null argument throws here, whereas Bukkit's isSimilar returns false.
	 */
	public boolean isSimilar(ItemStack stack) {
		return type == stack.type && Objects.equals(meta.name, stack.meta.name) && Objects.equals(meta.lore, stack.meta.lore)
				&& enchantments.equals(stack.enchantments);
	}

	@Override
	public String toString() {
		// Not Bukkit's ItemStack{...} format; the test's expected strings depend on this one.
		return type + " x" + amount + " name=" + meta.name + " lore=" + meta.lore + (enchantments.isEmpty() ? "" : " enchantments=" + enchantments);
	}

	private static class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.setLore(lore);
			return copy;
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}
	}
}
