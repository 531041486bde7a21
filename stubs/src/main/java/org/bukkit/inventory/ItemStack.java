// Bukkit API stand-in
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;
	public ItemStack(Material type) {
		this.type = type;
	}
	public Material getType() {
		return type;
	}
	/**
	 * Unlike Bukkit, takes any level without checking.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}
	public ItemMeta getItemMeta() {
		// Any type gets book meta here; Bukkit fits meta to the material.
		return meta != null ? meta : new Meta();
	}
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
	@Override
	public String toString() {
		return type + (enchantments.isEmpty() ? "" : " " + enchantments) + (meta == null ? "" : " " + meta);
	}

	private static class Meta implements BookMeta {
		private String name, author;
		private final List<String> pages = new ArrayList<>();
		public void setDisplayName(String name) {
			this.name = name;
		}
		public void setAuthor(String author) {
			this.author = author;
		}
		public void addPage(String... pages) {
			this.pages.addAll(Arrays.asList(pages));
		}
		@Override
		public String toString() {
			return name + (author == null ? "" : " by " + author + " " + pages);
		}
	}
}
