// Stand-in for Minecraft's ItemStack: not the game's code. An item, a count, a damage and enchantment levels.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
	private final Item item;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private int count;
	private int damage;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/** An empty stack holds air. */
	public Item m_41720_() {
		return count > 0 ? item : Items.AIR;
	}

	/** Adds the amount to the damage; true once the damage reaches the item's maximum. */
	public boolean m_41629_(int amount, Random random, Player player) {
		// Ignores random and player; in the game, Unbreaking can cancel some of the damage.
		if (item.getMaxDamage() <= 0)
			return false;
		damage += amount;
		return damage >= item.getMaxDamage();
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	/**
	 * No clamp at zero, unlike the game.
	 */
	public void m_41721_(int damage) {
		this.damage = damage;
	}

	public int getCount() {
		return count;
	}

	public int getDamageValue() {
		return damage;
	}

	public void enchant(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}
}
