// Stand-in (see README).
package org.bukkit;

public enum DyeColor {
	WHITE, RED, BLUE
}
