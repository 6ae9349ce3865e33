// Stand-in (see README).
package org.bukkit;

public enum Effect {
	FLAME, HEART, HAPPY_VILLAGER, WITCH_MAGIC, CLOUD
}
