// Bukkit API stand-in
package org.bukkit;

public enum ChatColor {
	GREEN, YELLOW, RED, AQUA, DARK_RED;
	@Override
	public String toString() {
		return "§" + "aecb4".charAt(ordinal());
	}
}
