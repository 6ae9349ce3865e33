// Stand-in (see README).
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {

	private final Object value;

	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		// Drops owningPlugin, which Bukkit keeps.
		this.value = value;
	}

	public String asString() {
		return String.valueOf(value);
	}
}
