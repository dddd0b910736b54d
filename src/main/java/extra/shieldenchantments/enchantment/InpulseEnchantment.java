/*
 * Defines a common-rarity enchantment for breakable items in the slots given to its constructor,
 * with levels 1 to 3. It combines only with the six enchantments listed below, and the enchanting
 * table offers it only for one exact item.
 */
package extra.shieldenchantments.enchantment;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class InpulseEnchantment {
	public static class CustomEnchantment extends Enchantment {
		public CustomEnchantment(EquipmentSlot... slots) {
			super(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, slots);
		}

		// minimum level
		@Override
		public int m_44702_() {
			return 1;
		}

		// maximum level
		@Override
		public int m_6586_() {
			return 3;
		}

		// enchantments this one may be combined with
		@Override
		protected boolean m_5975_(Enchantment ench) {
			// Matches are by reference identity, so any enchantment outside these six, including
			// null, falls through to false and the pairing is refused.
			if (ench == Enchantments.f_44986_)
				return true;
			if (ench == Enchantments.f_44962_)
				return true;
			if (ench == Enchantments.f_44963_)
				return true;
			if (ench == ExtraShieldEnchantmentsModEnchantments.FLARE)
				return true;
			if (ench == ExtraShieldEnchantmentsModEnchantments.DETONATION)
				return true;
			if (ench == ExtraShieldEnchantmentsModEnchantments.LETHARGY)
				return true;
			return false;
		}

		@Override
		public boolean canApplyAtEnchantingTable(ItemStack stack) {
			// Only that exact item qualifies, so other breakable items are not offered it at the
			// table.
			if (stack.m_41720_() == Items.f_42740_) {
				return true;
			}
			return false;
		}

		// not a treasure enchantment
		@Override
		public boolean m_6591_() {
			return false;
		}

		// not a curse
		@Override
		public boolean m_6589_() {
			return false;
		}

		@Override
		public boolean isAllowedOnBooks() {
			// Books accept it unconditionally, independent of the item check above.
			return true;
		}

		@Override
		public boolean m_6594_() {
			return true;
		}

		@Override
		public boolean m_6592_() {
			return true;
		}
	}
}
