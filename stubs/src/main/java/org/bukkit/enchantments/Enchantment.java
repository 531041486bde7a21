// Bukkit API stand-in
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, ARROW_INFINITE, FIRE_ASPECT
}
