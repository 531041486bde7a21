// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	String getName();
	Player getPlayer();
	Player getKiller();
	PlayerInventory getInventory();
	InventoryView getOpenInventory();
}
