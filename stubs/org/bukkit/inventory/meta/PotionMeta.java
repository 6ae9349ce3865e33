// Stand-in (see README).
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionEffectType;

public class PotionMeta extends ItemMeta {

	private PotionEffectType mainEffect;

	public PotionEffectType getMainEffect() {
		return mainEffect;
	}

	/**
	 * Bukkit's returns whether anything changed and does nothing unless the potion already holds a
	 * custom effect of this type.
	 */
	public void setMainEffect(PotionEffectType type) {
		mainEffect = type;
	}
}
