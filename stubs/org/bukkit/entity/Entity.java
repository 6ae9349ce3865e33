// Stand-in (see README).
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {

	private static int nextId = 1;

	private final int id = nextId++;
	private final EntityType type;
	private final Location location;
	private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
	private String customName;

	protected Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * Keeps one value per key whatever its plugin, where Bukkit keeps one value for each owning
	 * plugin.
	 */
	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, Collections.singletonList(value));
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public List<FixedMetadataValue> getMetadata(String key) {
		return metadata.getOrDefault(key, Collections.<FixedMetadataValue>emptyList());
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
