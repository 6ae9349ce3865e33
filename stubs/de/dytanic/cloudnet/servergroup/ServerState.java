// Stand-in (see README).
package de.dytanic.cloudnet.servergroup;

public enum ServerState {
	LOBBY, INGAME, OFFLINE
}
