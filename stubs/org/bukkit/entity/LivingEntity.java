// Stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	protected LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	/**
	 * Fixed per type here; Bukkit's varies, as when a player sneaks.
	 */
	public double getEyeHeight() {
		return getType().getEyeHeight();
	}
}
