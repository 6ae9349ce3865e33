// Stand-in (see README).
package org.bukkit.entity;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

// What the player is sent, and each plugin message read back, is printed to out.
public class Player extends HumanEntity implements CommandSender {

	private final PrintStream out;
	private boolean op = true;
	private String locale = "en_us";
	private Inventory openInventory;

	public Player(Location location, PrintStream out) {
		super(EntityType.PLAYER, location);
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println("[player] " + message);
	}

	// Every permission of ServerMobs defaults to op.
	public boolean hasPermission(String name) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// Spigot's extras stand on the player itself here.
	public Player spigot() {
		return this;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if(!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		StringBuilder sb = new StringBuilder("[plugin message] " + channel + ":");
		try(DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while(in.available() > 0) {
				sb.append(' ').append(in.readUTF());
			}
		}catch(IOException ex) {
			sb.append(" (unreadable)");
		}
		out.println(sb);
	}

	// Opens unless an InventoryOpenEvent listener cancels it; one already open is closed first.
	public void openInventory(Inventory inventory) {
		InventoryOpenEvent event = new InventoryOpenEvent(inventory);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled()) {
			closeInventory();
			openInventory = inventory;
		}
	}

	public void closeInventory() {
		if(openInventory != null) {
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
			openInventory = null;
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}
}
