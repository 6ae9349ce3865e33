// Stand-in (see README).
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), MERCHANT(3);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}
}
