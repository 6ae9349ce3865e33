// Stand-in (see README).
package de.dytanic.cloudnet.bukkitproxy.api.event.bukkit;

import de.dytanic.cloudnet.network.ServerInfo;

import org.bukkit.event.Event;

public class ServerInfoUpdateEvent extends Event {

	private final ServerInfo serverInfo;

	public ServerInfoUpdateEvent(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	public ServerInfo getServerInfo() {
		return serverInfo;
	}
}
