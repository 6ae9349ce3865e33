package me.f3abian.servermobs.particle;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles that ParticleType in config.yml can name, each shown through its Effect.
 */
public enum ParticleEffects {

	FLAME(Effect.FLAME),
	HEART(Effect.HEART),
	HAPPY_VILLAGER(Effect.HAPPY_VILLAGER),
	WITCH_MAGIC(Effect.WITCH_MAGIC),
	CLOUD(Effect.CLOUD);

	private Effect effect;

	ParticleEffects(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Shows the particle at loc to the players within 32 blocks of it.
	 */
	public void display(Location loc, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		loc.getWorld().spigot().playEffect(loc, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 32);
	}
}
