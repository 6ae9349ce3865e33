// Stand-in (see README).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.*;

// Every entity that the stand-in world spawns, with its NMS handle.
public class CraftEntity extends ArmorStand {

	private final net.minecraft.server.v1_8_R3.Entity handle = new net.minecraft.server.v1_8_R3.Entity();

	public CraftEntity(EntityType type, Location location) {
		super(type, location);
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return handle;
	}
}
