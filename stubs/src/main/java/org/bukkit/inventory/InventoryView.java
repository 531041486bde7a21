// Bukkit API stand-in
package org.bukkit.inventory;

public abstract class InventoryView {
	public abstract void setItem(int slot, ItemStack item);
}
