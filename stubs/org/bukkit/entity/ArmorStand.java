// Stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class here; Bukkit's ArmorStand is an interface.
 */
public class ArmorStand extends LivingEntity {

	private boolean gravity = true;
	private boolean visible = true;
	private boolean customNameVisible;

	protected ArmorStand(EntityType type, Location location) {
		super(type, location);
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}
}
