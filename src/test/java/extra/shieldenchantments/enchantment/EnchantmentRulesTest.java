/*
 * Checks the loader's enchantment registry against the mod's static constants. It covers the six
 * ids and their order, the pairs each enchantment may combine with, and impulse's levels. It also
 * checks that the enchanting table takes each enchantment on a shield but not on an axe. The
 * loader is built once and shared by every test, and the tests only look things up.
 */
package extra.shieldenchantments.enchantment;

import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.DETONATION;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.FLARE;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.HEAVEN_CALL;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.IMPULSE;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.LETHARGY;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.SECRECY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import extra.shieldenchantments.ExtraShieldEnchantmentsMod;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.ModLoader;

class EnchantmentRulesTest {
	/**
	 * Enchantments from Enchantments, the outside ones the mod's enchantments are checked against.
	 */
	private static final Enchantment UNBREAKING = Enchantments.f_44986_, MENDING = Enchantments.f_44962_, VANISHING = Enchantments.f_44963_;
	private static ModLoader loader;

	@BeforeAll
	static void load() throws Exception {
		loader = new ModLoader();
	}

	private static Enchantment registered(String path) {
		return loader.enchantments.getValue(new ResourceLocation("extra_shield_enchantments", path));
	}

	/**
	 * Both items can take damage (336 and 250), so a check on the BREAKABLE category alone would
	 * pass both; only an answer tied to the item itself passes here.
	 */
	private static void onlyOnAShieldAtTheTable(Enchantment enchantment) {
		assertTrue(enchantment.canApplyAtEnchantingTable(new ItemStack(Items.f_42740_, 1)));
		assertFalse(enchantment.canApplyAtEnchantingTable(new ItemStack(Items.AXE, 1)));
	}

	@Test
	void loadingBuildsTheModAndRegistersTheSixConstants() {
		assertInstanceOf(ExtraShieldEnchantmentsMod.class, loader.mod);
		Map<String, Enchantment> expected = new LinkedHashMap<>();
		expected.put("detonation", DETONATION);
		expected.put("flare", FLARE);
		expected.put("impulse", IMPULSE);
		expected.put("heaven_call", HEAVEN_CALL);
		expected.put("lethargy", LETHARGY);
		expected.put("secrecy", SECRECY);
		// Compared as lists, so the registry must hold exactly these six keys, in this order.
		assertEquals(expected.keySet().stream().map(path -> new ResourceLocation("extra_shield_enchantments", path)).toList(), List.copyOf(loader.enchantments.getKeys()));
		// assertSame: the registry must hold the very objects that the static constants name.
		expected.forEach((path, enchantment) -> assertSame(enchantment, registered(path)));
	}

	@Test
	void heavenCallAndLethargyCombineOnlyWithTheirSixAreTreasureAndGoOnAShield() {
		for (Enchantment enchantment : List.of(registered("heaven_call"), registered("lethargy"))) {
			// isCompatibleWith asks both sides, so each of these must also accept heaven_call and
			// lethargy from its own m_5975_.
			for (Enchantment other : List.of(DETONATION, FLARE, SECRECY, UNBREAKING, MENDING, VANISHING))
				assertTrue(enchantment.isCompatibleWith(other), other.getRegistryName() + " with " + enchantment.getRegistryName());
			// Itself included, which Enchantment's default m_5975_ already refuses by identity.
			for (Enchantment other : List.of(HEAVEN_CALL, LETHARGY, IMPULSE))
				assertFalse(enchantment.isCompatibleWith(other), other.getRegistryName() + " with " + enchantment.getRegistryName());
			// Enchantment's default is false; ShieldExample prints this value as treasure only.
			assertTrue(enchantment.m_6591_());
			onlyOnAShieldAtTheTable(enchantment);
		}
	}

	@Test
	void impulseHasThreeLevelsCombinesOnlyWithItsSixAndIsAllowedOnBooks() {
		// m_5975_ is protected in Enchantment, so the call below compiles only because
		// CustomEnchantment, in this package, declares its own.
		InpulseEnchantment.CustomEnchantment impulse = (InpulseEnchantment.CustomEnchantment) registered("impulse");
		assertEquals(1, impulse.m_44702_());
		assertEquals(3, impulse.m_6586_());
		// Impulse's own side accepts LETHARGY, yet the test above expects lethargy's
		// isCompatibleWith to reject IMPULSE, so that refusal must come from lethargy's side.
		List<Enchantment> six = List.of(UNBREAKING, MENDING, VANISHING, FLARE, DETONATION, LETHARGY);
		for (Enchantment other : List.of(DETONATION, FLARE, IMPULSE, HEAVEN_CALL, LETHARGY, SECRECY, UNBREAKING, MENDING, VANISHING))
			assertEquals(six.contains(other), impulse.m_5975_(other), String.valueOf(other.getRegistryName()));
		assertTrue(impulse.isAllowedOnBooks());
		onlyOnAShieldAtTheTable(impulse);
	}

	@Test
	void detonationFlareAndSecrecyGoOnlyOnAShield() {
		for (String path : List.of("detonation", "flare", "secrecy"))
			onlyOnAShieldAtTheTable(registered(path));
	}
}
