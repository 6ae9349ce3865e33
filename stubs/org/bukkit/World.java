// Stand-in (see README).
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.*;

import java.util.*;

// Keeps each entity until it is removed, and counts the particles shown.
public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<Effect, Integer> effects = new LinkedHashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = new CraftEntity(type, loc.clone());
		entities.add(e);
		return e;
	}

	// Spigot's extras stand on the world itself here.
	public World spigot() {
		return this;
	}

	public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
		effects.merge(effect, particleCount, Integer::sum);
	}

	public Map<Effect, Integer> getEffects() {
		return effects;
	}
}
