// Stand-in (see README).
package org.bukkit;

public enum Material {
	AIR(0), STAINED_GLASS_PANE(160), LEATHER_HELMET(298), SIGN(323), POTION(373), EMERALD(388), SKULL_ITEM(397), BANNER(425);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Ids of unlisted materials give null here, unlike Bukkit.
	 */
	public static Material getMaterial(int id) {
		for(Material m : values()) {
			if(m.id == id) {
				return m;
			}
		}
		return null;
	}
}
