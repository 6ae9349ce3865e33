// Stand-in (see README).
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.java.JavaPlugin;

import java.util.*;

public class Messenger {

	private final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		// Bukkit's checks the channel name; this one accepts any.
		outgoing.add(plugin.getName() + ":" + channel);
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.contains(plugin.getName() + ":" + channel);
	}
}
