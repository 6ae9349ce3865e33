// Stand-in (see README).
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
