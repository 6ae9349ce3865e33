// Stand-in (see README).
package de.dytanic.cloudnet.network;

public class ServerMap {

	private final String name;

	public ServerMap(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
