// Stand-in (see README).
package de.dytanic.cloudnet.network;

import de.dytanic.cloudnet.servergroup.ServerState;

import java.util.List;

public class ServerInfo {

	private final String group;
	private final String name;
	private final ServerState serverState;
	private final int maxPlayers;
	private final ServerMap serverMap;
	private final List<String> players;
	private final String motd;

	public ServerInfo(String group, String name, ServerState serverState, int maxPlayers, ServerMap serverMap, List<String> players, String motd) {
		this.group = group;
		this.name = name;
		this.serverState = serverState;
		this.maxPlayers = maxPlayers;
		this.serverMap = serverMap;
		this.players = players;
		this.motd = motd;
	}

	public String getGroup() {
		return group;
	}

	public String getName() {
		return name;
	}

	public ServerState getServerState() {
		return serverState;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public ServerMap getServerMap() {
		return serverMap;
	}

	public List<String> getPlayers() {
		return players;
	}

	public String getMotd() {
		return motd;
	}
}
