/*
 * Builds items through each of ItemStackHandler's overloads and reads every result back through
 * its meta, so that the type, amount, durability, name, lore, enchantments, skull owner, leather
 * colour, potion effect and banner colour given come back on the item; a second test checks how
 * getLore splits a tilde-separated string.
 */
package me.f3abian.servermobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.f3abian.servermobs.utils.ItemStackHandler;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ItemStackHandlerTest {

	private final ItemStackHandler handler = new ItemStackHandler();

	@Test
	void eachBuilderGivesAnItemWithWhatItWasGiven() {
		// The name keeps its § colour code exactly as passed, and the last argument, 3, must come
		// back as the durability.
		ItemStack item = handler.setItem(Material.EMERALD, 2, "§eA", Arrays.asList("x", "y"), 3);
		assertEquals(Material.EMERALD, item.getType());
		assertEquals(2, item.getAmount());
		assertEquals(3, item.getDurability());
		assertEquals(Arrays.asList("x", "y"), item.getItemMeta().getLore());
		assertEquals("§eA", item.getItemMeta().getDisplayName());
		assertEquals("B", handler.setItem(Material.SIGN, 1, "B", 0).getItemMeta().getDisplayName());
		// A WeakHashMap is enough here because its only key, Enchantment.ARROW_DAMAGE, is a static
		// constant and stays reachable.
		WeakHashMap<Enchantment, Integer> enchs = new WeakHashMap<>();
		enchs.put(Enchantment.ARROW_DAMAGE, 10);
		assertEquals(10, handler.setItemWithEnchantment(Material.EMERALD, 1, "E", 0, enchs).getItemMeta().getEnchants().get(Enchantment.ARROW_DAMAGE));
		assertTrue(handler.setItem(Material.EMERALD, 1, "U", 0, true).getItemMeta().spigot().isUnbreakable());
		assertEquals("Notch", ((SkullMeta) handler.setItem(Material.SKULL_ITEM, 1, "S", "Notch", 3).getItemMeta()).getOwner());
		SkullMeta skull = (SkullMeta) handler.setItem(Material.SKULL_ITEM, 1, "S", "Jeb", 3, Arrays.asList("l")).getItemMeta();
		assertEquals("Jeb", skull.getOwner());
		assertEquals(Arrays.asList("l"), skull.getLore());
		Color red = Color.fromRGB(0xFF0000);
		// assertSame: the meta must keep the very Color object handed in, not just an equal one.
		assertSame(red, ((LeatherArmorMeta) handler.setLeatherItem(Material.LEATHER_HELMET, 1, "L", red).getItemMeta()).getColor());
		assertEquals(PotionEffectType.SPEED, ((PotionMeta) handler.setPotionItem("P", 1, PotionEffectType.SPEED).getItemMeta()).getMainEffect());
		// setBannerItem is given no enchantment, yet the test expects ARROW_DAMAGE at level 1 on
		// the meta together with HIDE_ENCHANTS.
		BannerMeta banner = (BannerMeta) handler.setBannerItem("F", DyeColor.RED).getItemMeta();
		assertEquals(DyeColor.RED, banner.getBaseColor());
		assertTrue(banner.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
		assertEquals(1, banner.getEnchants().get(Enchantment.ARROW_DAMAGE));
	}

	@Test
	void getLoreSplitsOnTildes() {
		// The trailing tilde must not yield an empty third entry.
		assertEquals(Arrays.asList("a", "b"), handler.getLore("a~b~"));
	}
}
