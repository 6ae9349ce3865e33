// Stand-in (see README).
package org.bukkit;

// The stand-in world keeps all of its chunks loaded.
public class Chunk {

	public boolean load() {
		return true;
	}
}
