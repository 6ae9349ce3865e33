// Stand-in (see README).
package org.bukkit.inventory.meta;

import org.bukkit.DyeColor;

public class BannerMeta extends ItemMeta {

	private DyeColor baseColor;

	public DyeColor getBaseColor() {
		return baseColor;
	}

	public void setBaseColor(DyeColor color) {
		baseColor = color;
	}
}
