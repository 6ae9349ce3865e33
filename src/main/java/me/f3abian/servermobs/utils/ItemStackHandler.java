/*
 * Builds Bukkit item stacks with a display name plus optional lore, enchantments, an unbreakable
 * flag, a skull owner, a leather colour, a potion effect or a banner colour. Each builder creates
 * the stack, edits its item meta, then writes the meta back with setItemMeta, because changes to
 * the meta object do not reach the stack until then. getLore turns a '~'-separated string into
 * lore lines for these builders.
 */
package me.f3abian.servermobs.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;

public class ItemStackHandler {

	public ItemStack setItem(Material mat, int amount, String name, List<String> lore, int meta) {
		// The meta value is cast to short, so values outside -32768..32767 wrap; for example,
		// 65537 becomes 1.
		ItemStack is = new ItemStack(mat, amount, (short) meta);
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		m.setLore(lore);
		is.setItemMeta(m);
		return is;
	}

	public ItemStack setItem(Material mat, int amount, String name, int meta) {
		ItemStack is = new ItemStack(mat, amount, (short) meta);
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		is.setItemMeta(m);
		return is;
	}

	public ItemStack setItemWithEnchantment(Material mat, int amount, String name, int meta, WeakHashMap<Enchantment, Integer> enchs) {
		ItemStack is = new ItemStack(mat, amount, (short) meta);
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		for(Enchantment ench : enchs.keySet()) {
			// The true flag lets levels above the enchantment's normal maximum through.
			m.addEnchant(ench, enchs.get(ench), true);
		}
		is.setItemMeta(m);
		return is;
	}
	
	public ItemStack setItem(Material mat, int amount, String name, int meta, boolean unbreakable) {
		ItemStack is = new ItemStack(mat, amount, (short) meta);
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		// Uses the Spigot view of the meta to set the unbreakable flag.
		m.spigot().setUnbreakable(unbreakable);
		is.setItemMeta(m);
		return is;
	}

	public ItemStack setItem(Material mat, int amount, String name, String owner, int meta) {
		ItemStack s = new ItemStack(mat, amount, (short) meta);
		// The cast throws ClassCastException unless the material yields skull meta.
		SkullMeta sm = (SkullMeta) s.getItemMeta();
		sm.setDisplayName(name);
		sm.setOwner(owner);
		s.setItemMeta(sm);
		return s;
	}
	
	public ItemStack setItem(Material mat, int amount, String name, String owner, int meta, List<String> lore) {
		ItemStack s = new ItemStack(mat, amount, (short) meta);
		SkullMeta sm = (SkullMeta) s.getItemMeta();
		sm.setDisplayName(name);
		sm.setOwner(owner);
		sm.setLore(lore);
		s.setItemMeta(sm);
		return s;
	}
	
	public ItemStack setLeatherItem(Material mat, int amount, String name, Color c) {
		ItemStack s = new ItemStack(mat, amount);
		// The cast requires a leather armour material. This builder sets no data value.
		LeatherArmorMeta meta = (LeatherArmorMeta) s.getItemMeta();
		meta.setColor(c);
		meta.setDisplayName(name);
		s.setItemMeta(meta);
		return s;
	}
	
	public ItemStack setPotionItem(String name, int amount, PotionEffectType potionEffectType) {
		ItemStack s = new ItemStack(Material.POTION, amount);
		PotionMeta meta = (PotionMeta) s.getItemMeta();
		meta.setMainEffect(potionEffectType);
		meta.setDisplayName(name);
		s.setItemMeta(meta);
		return s;
	}
	
	public ItemStack setBannerItem(String name, DyeColor color) {
		ItemStack s = new ItemStack(Material.BANNER, 1);
		// The enchantment is added without applicability checks and is then hidden by
		// HIDE_ENCHANTS, so the banner carries an enchantment its tooltip does not list.
		s.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
		
		BannerMeta m = (BannerMeta) s.getItemMeta();
		m.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		m.setBaseColor(color);
		m.setDisplayName(name);
		
		s.setItemMeta(m);
		
		return s;
	}
	
	public List<String> getLore(String message) {
		List<String> lore = new ArrayList<>();
		// '~' has no special meaning in a regex, so it splits literally. Trailing empty parts are
		// dropped: "A~B~" gives [A, B], "A~~B" keeps an empty middle line, and an empty message
		// gives one empty line.
		String[] data = message.split("~");
		
		for(String s : data) {
			lore.add(s);
		}
		
		return lore;
	}
	
}
