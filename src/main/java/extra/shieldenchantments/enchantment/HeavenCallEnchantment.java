/*
 * Defines a common-rarity, weapon-category enchantment that the enchanting table offers only for
 * stacks whose item is Items.f_42740_. Its m_5975_ override answers true for six named
 * enchantments and false for every other, and the three no-argument boolean methods return fixed
 * values.
 */
package extra.shieldenchantments.enchantment;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class HeavenCallEnchantment extends Enchantment {
	/**
	 * The registry holder calls this with no arguments, so slots arrives as an empty array and is
	 * handed to the superclass unchanged.
	 */
	public HeavenCallEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, slots);
	}

	@Override
	protected boolean m_5975_(Enchantment ench) {
		// Comparing with == works because each registry field holds the single instance built when
		// that holder class is initialized.
		if (ench == ExtraShieldEnchantmentsModEnchantments.DETONATION)
			return true;
		if (ench == ExtraShieldEnchantmentsModEnchantments.FLARE)
			return true;
		if (ench == ExtraShieldEnchantmentsModEnchantments.SECRECY)
			return true;
		if (ench == Enchantments.f_44986_)
			return true;
		if (ench == Enchantments.f_44962_)
			return true;
		if (ench == Enchantments.f_44963_)
			return true;
		return false;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		// Any other item returns false here, including an empty stack.
		if (stack.m_41720_() == Items.f_42740_)
			return true;
		return false;
	}

	public boolean m_6591_() {
		return true;
	}

	public boolean m_6592_() {
		return false;
	}

	public boolean m_6594_() {
		return false;
	}
}
