// Bukkit API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Item;

/**
 * Unlike Bukkit's, holds no player.
 */
public class PlayerPickupItemEvent {
	private final Item item;
	private boolean cancelled;
	public PlayerPickupItemEvent(Item item) {
		this.item = item;
	}
	public Item getItem() {
		return item;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
