// Stand-in for Minecraft's EnchantmentCategory: not the game's code. WEAPON takes swords, which the stand-in has none of.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
	/**
	 * Two of the game's categories.
	 */
	WEAPON, BREAKABLE;

	public boolean canEnchant(Item item) {
		return this == BREAKABLE && item.getMaxDamage() > 0;
	}
}
