package extra.shieldenchantments.enchantment;

import extra.shieldenchantments.ExtraShieldEnchantmentsModElements;

import java.util.function.Supplier;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.registries.ObjectHolder;

@ExtraShieldEnchantmentsModElements.ModElement.Tag
public class InpulseEnchantment extends ExtraShieldEnchantmentsModElements.ModElement {
	/**
	 * Forge fills this field once the enchantment is registered and leaves it null before that, so
	 * compare against it only after registration.
	 */
	@ObjectHolder("extra_shield_enchantments:inpulse")
	public static final Enchantment enchantment = null;

	public InpulseEnchantment(ExtraShieldEnchantmentsModElements instance) {
		super(instance, 6);
	}

	@Override
	public void initElements() {
		// The registry name must stay equal to the path in the holder id above, or the static
		// field is never filled.
		elements.enchantments.add((Supplier<Enchantment>) () -> new CustomEnchantment(EquipmentSlotType.MAINHAND).setRegistryName("inpulse"));
	}

	public static class CustomEnchantment extends Enchantment {
		public CustomEnchantment(EquipmentSlotType... slots) {
			super(Enchantment.Rarity.COMMON, EnchantmentType.BREAKABLE, slots);
		}

		// minimum level
		@Override
		public int func_77319_d() {
			return 1;
		}

		// maximum level
		@Override
		public int func_77325_b() {
			return 3;
		}

		// enchantments this one may be combined with
		@Override
		protected boolean func_77326_a(Enchantment ench) {
			// Combining is allowed only with the six enchantments listed; anything else, including
			// itself, is rejected.
			if (ench == Enchantments.field_185307_s)
				return true;
			if (ench == Enchantments.field_185296_A)
				return true;
			if (ench == Enchantments.field_190940_C)
				return true;
			if (ench == FlareEnchantment.enchantment)
				return true;
			if (ench == DetonationEnchantment.enchantment)
				return true;
			if (ench == LethargyEnchantment.enchantment)
				return true;
			return false;
		}

		@Override
		public boolean canApplyAtEnchantingTable(ItemStack stack) {
			// The enchanting table offers this only for this one item; books are still allowed
			// separately.
			if (stack.func_77973_b() == Items.field_185159_cQ) {
				return true;
			}
			return false;
		}

		// not a treasure enchantment
		@Override
		public boolean func_185261_e() {
			return false;
		}

		// not a curse
		@Override
		public boolean func_190936_d() {
			return false;
		}

		@Override
		public boolean isAllowedOnBooks() {
			return true;
		}

		@Override
		public boolean func_230310_i_() {
			return true;
		}

		@Override
		public boolean func_230309_h_() {
			return true;
		}
	}
}
