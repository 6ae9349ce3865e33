// Stand-in (see README).
package org.bukkit;

public final class Color {

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	/**
	 * Masks off bits above 0xFFFFFF; Bukkit throws for them.
	 */
	public static Color fromRGB(int rgb) {
		return new Color(rgb & 0xFFFFFF);
	}
}
