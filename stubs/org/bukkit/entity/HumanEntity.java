// Stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;

public class HumanEntity extends LivingEntity {

	protected HumanEntity(EntityType type, Location location) {
		super(type, location);
	}
}
