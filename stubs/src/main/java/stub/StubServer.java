// Stand-in Minecraft server: loads the plugin by plugin.yml and plays console lines to it
package stub;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server, PluginManager, ConsoleCommandSender {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, StubPlayer> players = new HashMap<>();
	private Map<?, ?> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		new StubServer().run();
	}

	private void run() throws Exception {
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.setServer(this);
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = reader.readLine()) != null;) {
			try {
				handle(line.trim().split(" +"));
			} catch(Exception e) {
				sendMessage("error: " + e);
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] a) throws Exception {
		StubPlayer p = players.get(a[1]);
		switch(a[0]) {
		case "join":
			players.put(a[1], p = new StubPlayer(a[1], Arrays.asList(a).subList(2, a.length)));
			sendMessage(call(new PlayerJoinEvent(p, a[1] + " joined the game")).getJoinMessage());
			break;
		case "chat":
			String label = a[2].substring(1);
			if(commands.containsKey(label)) {
				plugin.onCommand(p, new Command() {}, label, Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		case "inv":
			for(int i = 0; i < p.slots.length; i++) {
				if(p.slots[i] != null) {
					sendMessage(i + ": " + p.slots[i]);
				}
			}
			break;
		case "drop":
			int slot = Integer.parseInt(a[2]);
			ItemStack drop = p.slots[slot];
			PlayerDropItemEvent dropEvent = call(new PlayerDropItemEvent(() -> drop));
			if(!dropEvent.isCancelled()) {
				p.slots[slot] = null;
			}
			sendMessage(a[1] + (dropEvent.isCancelled() ? " keeps " : " dropped ") + drop.getType());
			break;
		case "pickup":
			ItemStack item = new ItemStack(Material.valueOf(a[2]));
			PlayerPickupItemEvent pickup = call(new PlayerPickupItemEvent(() -> item));
			if(!pickup.isCancelled()) {
				p.addItem(item);
			}
			sendMessage(a[1] + (pickup.isCancelled() ? " refused " : " picked up ") + item.getType());
			break;
		case "kill":
			p.killer = a.length > 2 ? players.get(a[2]) : null;
			sendMessage(call(new PlayerDeathEvent(p, a[1] + " died")).getDeathMessage());
			break;
		case "quit":
			players.remove(a[1]);
			sendMessage(call(new PlayerQuitEvent(p, a[1] + " left the game")).getQuitMessage());
		}
	}

	private <T> T call(T event) throws Exception {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void sendMessage(String message) {
		System.out.println(message.replaceAll("§.", ""));
	}

	public boolean hasPermission(String name) {
		return true;
	}

	private class StubPlayer implements Player, PlayerInventory {
		final String name;
		final List<String> permissions;
		final ItemStack[] slots = new ItemStack[40];
		Player killer;

		StubPlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			StubServer.this.sendMessage("to " + name + ": " + message);
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public String getName() {
			return name;
		}

		public Player getPlayer() {
			return this;
		}

		public Player getKiller() {
			return killer;
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public InventoryView getOpenInventory() {
			return new InventoryView() {
				// Wraps the slot modulo 36 into storage slots; Bukkit's view uses raw slot numbers
				// that differ from inventory indexes.
				public void setItem(int slot, ItemStack item) {
					slots[slot % 36] = item;
				}
			};
		}

		public void clear() {
			Arrays.fill(slots, null);
		}

		public void setBoots(ItemStack boots) {
			slots[36] = boots;
		}

		public void setLeggings(ItemStack leggings) {
			slots[37] = leggings;
		}

		public void setChestplate(ItemStack chestplate) {
			slots[38] = chestplate;
		}

		public void setHelmet(ItemStack helmet) {
			slots[39] = helmet;
		}

		/**
		 * Unlike Bukkit, never merges into a matching stack and always returns an empty map
		 * instead of the items that did not fit.
		 */
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			for(ItemStack item : items) {
				slots[Arrays.asList(slots).subList(0, 36).indexOf(null)] = item;
			}
			return new HashMap<>();
		}
	}
}
