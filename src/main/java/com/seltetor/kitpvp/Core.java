/*
 * Gives players on a Minecraft server preset combat kits through the kit command, and restyles
 * join, quit and player-kill messages. onEnable registers the class as its own event listener,
 * which every handler below relies on. onCommand builds fresh item stacks on each call, clears the
 * sender's inventory and equips the one kit named by the first argument, if the sender holds the
 * matching permission node. The join handler clears the inventory and places three menu items on
 * the hotbar. The drop and pickup handlers stop emeralds and written books from leaving or
 * entering inventories.
 */
package com.seltetor.kitpvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin main class and the listener, so one instance receives lifecycle
 * callbacks and game events.
 */
public class Core extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Without this registration none of the handlers annotated below would be called.
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[HeroPvP]" + ChatColor.YELLOW + " plugin has been enabled.");
	}
	@Override
	
	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[HeroPvP]" + ChatColor.YELLOW + " plugin has been disabled.");
	}
	
	//the command
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		//The player wich executes the command
		if(sender instanceof Player) {
			// Only player senders reach kit handling; console senders fall straight through to the
			// return.
			if(label.equalsIgnoreCase("kit")) {
				// The stacks below are built anew on every call, so enchantments added for one
				// player never carry over to the next.
				Player p = (Player) sender;
				//The kits!
				ItemStack dh = new ItemStack(Material.DIAMOND_HELMET);
				ItemStack dc = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemStack dl = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemStack db = new ItemStack(Material.DIAMOND_BOOTS);
				ItemStack dw = new ItemStack(Material.DIAMOND_SWORD);
				
				ItemStack sw = new ItemStack(Material.STONE_SWORD);
				
				ItemStack lh = new ItemStack(Material.LEATHER_HELMET);
				ItemStack lc = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack ll = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack lb = new ItemStack(Material.LEATHER_BOOTS);
				
				ItemStack ih = new ItemStack(Material.IRON_HELMET);
				ItemStack ic = new ItemStack(Material.IRON_CHESTPLATE);
				ItemStack il = new ItemStack(Material.IRON_LEGGINGS);
				ItemStack ib = new ItemStack(Material.IRON_BOOTS);
				
				ItemStack ir = new ItemStack(Material.IRON_SWORD);
				ItemStack irs = new ItemStack(Material.IRON_SWORD);
				
				ItemStack bow = new ItemStack(Material.BOW);
				
				// With no argument nothing is given. Each kit block checks the permission first
				// and then the name, ignoring case. Since args[0] can equal only one name, at most
				// one kit is equipped, and an unknown name or a missing permission gives nothing
				// and sends no message.
				if(args.length > 0) {
					//the player wich executes the command
					if(p instanceof Player) {
						
					}
					//permission
					if(p.hasPermission("kitpvp.kits.archer")) {
						if(args[0].equalsIgnoreCase("archer")) {
							//give kit
							p.sendMessage(ChatColor.GREEN + "[KitPvP]" + ChatColor.RED + " You has been equipped the archer kit.");
							// Clearing first means the kit replaces whatever the player held,
							// including the hotbar menu items placed on join.
							p.getPlayer().getInventory().clear();
							//items
							lh.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
							p.getInventory().setHelmet(lh);
							lc.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
							p.getInventory().setChestplate(lc);
							ll.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
							p.getInventory().setLeggings(ll);
							lb.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
							p.getInventory().setBoots(lb);
							
							// addEnchantment checks each level against that enchantment's maximum,
							// so the levels in this method stay within range (Sharpness 5,
							// Protection 4, Infinity 1); a higher value would need
							// addUnsafeEnchantment.
							sw.addEnchantment(Enchantment.DAMAGE_ALL, 5);
							p.getInventory().addItem(sw);
							
							bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
							p.getInventory().addItem(bow);
							// Infinity still needs one arrow in the inventory to fire, so a single
							// arrow gives unlimited shots.
							p.getInventory().addItem(new ItemStack(Material.ARROW));
						}
						
					}
					//the player wich executes the command
					if(p instanceof Player) {
						
					}
					if(p.hasPermission("kitpvp.kits.pvp")) {
						if(args[0].equalsIgnoreCase("pvp")) {
							p.sendMessage(ChatColor.GREEN + "[PvP]" + ChatColor.RED + " You has been equipped the pvp kit.");
							p.getPlayer().getInventory().clear();
							//be equipped
							p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
							p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
							p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
							p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
							// The armor in this kit is unenchanted; only the sword carries
							// Sharpness 2 and Fire Aspect 1.
							ir.addEnchantment(Enchantment.DAMAGE_ALL, 2);
							ir.addEnchantment(Enchantment.FIRE_ASPECT, 1);
							p.getInventory().addItem(ir);
						}
					}
					if(p instanceof Player) {
						
					}
					if(p.hasPermission("kitpvp.kits.pro")) {
						if(args[0].equalsIgnoreCase("pro")) {
							p.sendMessage(ChatColor.GREEN + "[PvP]" + ChatColor.RED + " You has been equipped the pro kit.");
							p.getPlayer().getInventory().clear();
							ih.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
							p.getInventory().setHelmet(ih);
							ic.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
							p.getInventory().setChestplate(ic);
							il.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
							p.getInventory().setLeggings(il);
							ib.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
							p.getInventory().setBoots(ib);
							irs.addEnchantment(Enchantment.DAMAGE_ALL, 4);
							irs.addEnchantment(Enchantment.FIRE_ASPECT, 2);
							p.getInventory().addItem(irs);
						}
					}
					if(p instanceof Player) {
						
					}
					if(p.hasPermission("kitpvp.kits.god")) {
						// The god kit pairs diamond gear with low enchantment levels: Protection 1
						// on each piece and Sharpness 2 on the sword.
						if(args[0].equalsIgnoreCase("god")) {
							p.sendMessage(ChatColor.GREEN + "[PvP]" + ChatColor.RED + " You has been equipped the god kit.");
							p.getPlayer().getInventory().clear();
							dh.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							p.getInventory().setHelmet(dh);
							dc.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							p.getInventory().setChestplate(dc);
							dl.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							p.getInventory().setLeggings(dl);
							db.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							p.getInventory().setBoots(db);
							dw.addEnchantment(Enchantment.DAMAGE_ALL, 2);
							p.getInventory().addItem(dw);
						}
					}
					
					
				}
			}
		}
		return false;
	
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// getKiller is null unless a player dealt the killing blow, for example after a fall or a
		// mob attack.
		Player killer = e.getEntity().getKiller();
		// Deaths without a killing player keep the default message
		if(killer != null) {
			e.setDeathMessage(ChatColor.GREEN + "[PvP] " + ChatColor.RED + e.getEntity().getName()+ " has been killed by " + killer.getName() + ".");
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Any items carried over from a previous session are wiped before the menu items are
		// placed.
		p.getInventory().clear();
		e.setJoinMessage(ChatColor.GREEN + "[PvP] " + ChatColor.RED + e.getPlayer().getName() + " has joined the game.");
		ItemStack i = new ItemStack(Material.WRITTEN_BOOK);
		// A written book's meta is BookMeta, so this cast holds for the WRITTEN_BOOK stack.
		BookMeta m = (BookMeta) i.getItemMeta();
		m.setDisplayName(ChatColor.AQUA + "PvP");
		m.setAuthor(ChatColor.RED + "Blockmaker77");
		m.addPage(ChatColor.AQUA + "★★★★" + ChatColor.DARK_RED + "★★★HeroPvP★★★" + ChatColor.AQUA + "★★★★ \n" + ChatColor.RED + "\n HeroPvP is a plugin with kits, menus, shops, and more cool features!");
		i.setItemMeta(m);
		// On join the open view is the player's own inventory, where raw slots 36 to 44 are the
		// hotbar: 36 is the first hotbar slot, 37 the second and 40 the fifth.
		p.getOpenInventory().setItem(36, i);
		
		ItemStack em = new ItemStack(Material.EMERALD);
		ItemMeta emr = em.getItemMeta();
		emr.setDisplayName(ChatColor.AQUA + "Shop");
		em.setItemMeta(emr);
		p.getOpenInventory().setItem(40, em);
		
		ItemStack k = new ItemStack(Material.NETHER_STAR);
		ItemMeta ki = k.getItemMeta();
		ki.setDisplayName(ChatColor.AQUA + "Kit selector");
		k.setItemMeta(ki);
		p.getOpenInventory().setItem(37, k);
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		// Replaces the default quit broadcast with the same prefix and colors used for joins and
		// kills.
		e.setQuitMessage(ChatColor.GREEN + "[PvP] " + ChatColor.RED + e.getPlayer().getName() + " has left the game.");
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Cancels by material alone, so every emerald or written book is kept, not only the named
		// menu items.
		if(e.getItemDrop().getItemStack().getType() == Material.EMERALD) {
			e.setCancelled(true);
		}
		if(e.getItemDrop().getItemStack().getType() == Material.WRITTEN_BOOK) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	
	public void onPickup(PlayerPickupItemEvent e) {
	
	// Mirrors onDrop: picking up an emerald or a written book is cancelled, which leaves the item
	// on the ground.
	if(e.getItem().getItemStack().getType() == Material.EMERALD) {	
			e.setCancelled(true);
		}
	if(e.getItem().getItemStack().getType() == Material.WRITTEN_BOOK) {			
			e.setCancelled(true);
		}
	}
}
