// Stand-in server's console (see README).
package org.bukkit.craftbukkit;

import de.dytanic.cloudnet.api.CloudNetAPI;
import de.dytanic.cloudnet.network.*;
import de.dytanic.cloudnet.servergroup.ServerState;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

// World "world" with one operator in it, CloudNet with no servers, the plug-in of plugin.yml
// enabled; then each line of input is one action.
public class Console implements Listener {

	private final PrintStream out;
	private final World world = new World("world");
	private final Player player;
	private final Server server;
	private final CloudNetAPI cloudNet = new CloudNetAPI();
	private final JavaPlugin plugin;

	public Console(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		player = new Player(new Location(world, 0.5, 64, 0.5, 90, 0), out);
		server = new Server(world, message -> out.println("[console] " + message));
		server.getOnlinePlayers().add(player);
		Bukkit.setServer(server);
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Console.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		// Bukkit builds a plug-in through its own class loader, and a JavaPlugin built directly
		// like this one throws there.
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.setDescription(description);
		plugin.onEnable();
		// Bukkit's plugin manager rejects a handler whose parameter is the base Event class, as
		// onEvent's is, because Event has no handler list.
		server.getPluginManager().registerEvents(this, plugin);
		out.println("enabled " + plugin.getName());
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Console console = new Console(out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if(!console.run(line)) {
					return;
				}
			}catch(RuntimeException ex) {
				out.println("error: " + ex);
			}
		}
		console.run("stop");
	}

	// Prints each event, after the plug-in's listeners have seen it.
	@EventHandler
	public void onEvent(Event event) {
		// In Bukkit, isCancelled exists only on Cancellable events, not on every Event.
		out.println("[event] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : ""));
	}

	// Carries out one action; false once the server has stopped.
	public boolean run(String line) {
		String[] w = line.trim().split(" +");
		switch(w[0]) {
		case "tick":
			for(int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				server.getScheduler().tick();
			}
			break;
		case "server":
			cloudNet.setServerInfo(new ServerInfo(w[1], w[2], ServerState.valueOf(w[3]), Integer.parseInt(w[4]), new ServerMap(w[5]),
					w[6].equals("-") ? new ArrayList<>() : Arrays.asList(w[6].split(",")), String.join(" ", Arrays.copyOfRange(w, 7, w.length))));
			break;
		case "look":
			printEntities();
			Inventory inv = player.getOpenInventory();
			for(int i = 0; inv != null && i < inv.getSize(); i++) {
				ItemStack item = inv.getItem(i);
				if(i == 0) {
					out.println("inventory " + inv.getTitle());
				}
				if(item != null) {
					out.println("  slot " + i + " " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
				}
			}
			for(Map.Entry<Effect, Integer> e : world.getEffects().entrySet()) {
				out.println("particles " + e.getKey() + " " + e.getValue());
			}
			world.getEffects().clear();
			break;
		case "rightclick":
			Entity clicked = entity(w[1]);
			PlayerInteractAtEntityEvent interact = new PlayerInteractAtEntityEvent(player, clicked);
			server.getPluginManager().callEvent(interact);
			if(!interact.isCancelled() && clicked.getType() == EntityType.VILLAGER) {
				player.openInventory(new Inventory(InventoryType.MERCHANT, InventoryType.MERCHANT.getDefaultSize(), "Villager"));
			}
			break;
		case "hit":
			server.getPluginManager().callEvent(new EntityDamageEvent(entity(w[1])));
			break;
		case "click":
			server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(w[1])));
			break;
		case "close":
			player.closeInventory();
			break;
		case "deop":
			player.setOp(false);
			break;
		case "locale":
			player.setLocale(w[1]);
			break;
		case "quit":
			player.closeInventory();
			server.getOnlinePlayers().remove(player);
			out.println("the player left; online: " + server.getOnlinePlayers().size());
			break;
		case "stop":
			plugin.onDisable();
			out.println("disabled " + plugin.getName() + "; entities left: " + world.getEntities().size());
			printEntities();
			return false;
		default:
			Command command = w[0].startsWith("/") ? plugin.getCommand(w[0].substring(1)) : null;
			if(command == null) {
				out.println("unknown action: " + w[0]);
			}else{
				command.execute(player, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
			}
		}
		return true;
	}

	private void printEntities() {
		for(Entity e : world.getEntities()) {
			NBTTagCompound nbt = new NBTTagCompound();
			((CraftEntity) e).getHandle().e(nbt);
			Location l = e.getLocation();
			out.println("entity " + e.getEntityId() + " " + e.getType() + " " + l.getX() + " " + l.getY() + " " + l.getZ()
					+ (e.getCustomName() == null ? "" : " \"" + e.getCustomName() + "\"") + (nbt.isEmpty() ? "" : " " + nbt)
					+ (e.hasMetadata("cloudmob") ? " cloudmob " + e.getMetadata("cloudmob").get(0).asString() : ""));
		}
	}

	private Entity entity(String id) {
		for(Entity e : world.getEntities()) {
			if(String.valueOf(e.getEntityId()).equals(id)) {
				return e;
			}
		}
		throw new IllegalArgumentException("no entity " + id);
	}
}
