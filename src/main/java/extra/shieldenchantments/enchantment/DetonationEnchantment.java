/*
 * A COMMON enchantment of the WEAPON category that overrides only the enchanting-table rule.
 */
package extra.shieldenchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DetonationEnchantment extends Enchantment {
	public DetonationEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, slots);
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		// Compared by identity; m_41720_ gives air for an empty stack, so even an empty f_42740_
		// stack is refused.
		if (stack.m_41720_() == Items.f_42740_)
			return true;
		return false;
	}
}
