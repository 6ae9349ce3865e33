// Stand-in (see README).
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;

// Stand-in for the server's NBT compound: only int tags are used.
public class NBTTagCompound extends LinkedHashMap<String, Integer> {

	public void setInt(String key, int value) {
		put(key, value);
	}
}
