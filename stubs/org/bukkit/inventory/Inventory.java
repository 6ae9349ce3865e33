// Stand-in (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	// AIR empties the slot.
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	// Each item goes into the first empty slot; AIR places nothing.
	public void addItem(ItemStack... add) {
		// Never stacks with equal items and drops what doesn't fit; Bukkit stacks them and returns
		// leftovers.
		for(ItemStack item : add) {
			for(int i = 0; i < items.length && item.getType() != Material.AIR; i++) {
				if(items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}
