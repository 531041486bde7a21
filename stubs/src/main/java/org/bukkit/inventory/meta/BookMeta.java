// Bukkit API stand-in
package org.bukkit.inventory.meta;

public interface BookMeta extends ItemMeta {
	void setAuthor(String author);
	void addPage(String... pages);
}
