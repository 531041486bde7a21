// Bukkit API stand-in
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	void clear();
	void setHelmet(ItemStack helmet);
	void setChestplate(ItemStack chestplate);
	void setLeggings(ItemStack leggings);
	void setBoots(ItemStack boots);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
