// Stand-in (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	// Skulls, leather armour, potions and banners get the meta of their kind.
	public ItemMeta getItemMeta() {
		// Hands out the stored meta itself, so edits show without setItemMeta; Bukkit returns a
		// copy each call.
		if(meta == null) {
			meta = type == Material.SKULL_ITEM ? new SkullMeta() : type == Material.LEATHER_HELMET ? new LeatherArmorMeta()
					: type == Material.POTION ? new PotionMeta() : type == Material.BANNER ? new BannerMeta() : new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		getItemMeta().addEnchant(enchantment, level, true);
	}
}
