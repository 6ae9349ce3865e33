// Stand-in (see README).
package org.bukkit.entity;

// Each type with the eye height of its kind.
public enum EntityType {
	ARMOR_STAND(1.7), VILLAGER(1.62), ZOMBIE(1.74), SKELETON(1.74), CREEPER(1.45), PIG(0.76), COW(1.3), SHEEP(1.1), PLAYER(1.62);

	private final double eyeHeight;

	EntityType(double eyeHeight) {
		this.eyeHeight = eyeHeight;
	}

	public double getEyeHeight() {
		return eyeHeight;
	}
}
