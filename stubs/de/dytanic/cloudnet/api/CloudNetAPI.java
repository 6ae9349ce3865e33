// Stand-in (see README).
package de.dytanic.cloudnet.api;

import de.dytanic.cloudnet.bukkitproxy.api.event.bukkit.ServerInfoUpdateEvent;
import de.dytanic.cloudnet.network.ServerInfo;

import java.util.*;

import org.bukkit.Bukkit;

// The servers of each group. A group is known once a server of it is set.
public class CloudNetAPI {

	private static CloudNetAPI instance;

	private final Map<String, Map<String, ServerInfo>> groups = new LinkedHashMap<>();

	public CloudNetAPI() {
		instance = this;
	}

	public static CloudNetAPI getInstance() {
		return instance;
	}

	// The group's servers by name, or null for an unknown group.
	public Map<String, ServerInfo> getGroupData(String group) {
		return groups.get(group);
	}

	public Collection<String> getServers(String group) {
		Map<String, ServerInfo> servers = groups.get(group);
		return servers == null ? Collections.<String>emptyList() : servers.keySet();
	}

	public ServerInfo getServerInfo(String name) {
		for(Map<String, ServerInfo> servers : groups.values()) {
			if(servers.containsKey(name)) {
				return servers.get(name);
			}
		}
		return null;
	}

	// Holds the server's new info and fires ServerInfoUpdateEvent.
	public void setServerInfo(ServerInfo info) {
		groups.computeIfAbsent(info.getGroup(), g -> new LinkedHashMap<>()).put(info.getName(), info);
		Bukkit.getServer().getPluginManager().callEvent(new ServerInfoUpdateEvent(info));
	}
}
