// Stand-in (see README).
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

import java.util.*;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	// ServerMobs always lets levels pass the normal maximum.
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Returns nothing, unlike Bukkit's boolean of whether the meta changed.
		enchants.put(enchantment, level);
	}

	/**
	 * Returns the live map; Bukkit gives an unmodifiable copy.
	 */
	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	public void addItemFlags(ItemFlag... add) {
		for(ItemFlag flag : add) {
			flags.add(flag);
		}
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	// Spigot's extras stand on the meta itself here.
	public ItemMeta spigot() {
		return this;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	public boolean isUnbreakable() {
		return unbreakable;
	}
}
