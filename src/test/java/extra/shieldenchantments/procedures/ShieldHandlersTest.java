/*
 * Posts attack, tick and right-click events on the loader's forge bus and checks what they do to
 * the attacker, the player and the shields. shield fills a hand, blockingShield also puts that
 * hand in use, and attackBy posts an attack on the player by a zombie. Each helper returns the
 * object that a test reads after the post, because the handlers change those very objects.
 */
package extra.shieldenchantments.procedures;

import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.HEAVEN_CALL;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.IMPULSE;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.LETHARGY;
import static extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments.SECRECY;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

/** Posts the game's events on the loaded mod's FORGE bus. */
class ShieldHandlersTest {
	private static final Vec3 STILL = new Vec3(0, 0, 0);
	private static ModLoader loader;
	/**
	 * Instance fields: JUnit makes a new test object for each test, so every test starts with a
	 * bare player and world.
	 */
	private final Level level = new Level();
	/** Facing east from (0.5, 64, 0.5): the one-block look ray ends in block (1, 65, 0). */
	private final Player player = new Player(level, 0.5, 64, 0.5, -90, 0);

	@BeforeAll
	static void load() throws Exception {
		loader = new ModLoader();
	}

	/**
	 * A null enchantment gives a plain shield; the new stack replaces whatever the hand held.
	 */
	private ItemStack shield(InteractionHand hand, Enchantment enchantment, int enchantmentLevel) {
		ItemStack stack = new ItemStack(Items.f_42740_, 1);
		if (enchantment != null)
			stack.enchant(enchantment, enchantmentLevel);
		player.setItemInHand(hand, stack);
		return stack;
	}

	/**
	 * A shield in the hand that is in use is what m_21254_ reports as blocking.
	 */
	private ItemStack blockingShield(InteractionHand hand, Enchantment enchantment, int enchantmentLevel) {
		ItemStack stack = shield(hand, enchantment, enchantmentLevel);
		player.startUsingItem(hand);
		return stack;
	}

	/**
	 * The eye sits at y 65.62, and yaw -90 looks along (1, 0, about 0), so the ray ends at (1.5,
	 * 65.62, 0.5), in block (1, 65, 0). A zombie at 1.5, 0.5 is in block x 1, z 0, and the tests
	 * expect it to be affected; at 1.5, 1.5 it is in z 1, and they expect nothing.
	 */
	private LivingEntity attackBy(double x, double z, boolean axe) {
		LivingEntity zombie = new LivingEntity(level, x, 64, z, 90, 0);
		if (axe)
			zombie.setItemInHand(MAIN_HAND, new ItemStack(Items.AXE, 1));
		loader.forgeBus.post(new LivingAttackEvent(player, new DamageSource(zombie)));
		return zombie;
	}

	/**
	 * Copied for comparison with List.of; the order is the one in which each kind of effect was
	 * first added.
	 */
	private static List<MobEffectInstance> effects(LivingEntity entity) {
		return List.copyOf(entity.getActiveEffects());
	}

	@Test
	void heavenCallLevitatesANearAttackerAndWearsTheShield() {
		ItemStack shield = blockingShield(MAIN_HAND, HEAVEN_CALL, 1);
		LivingEntity zombie = attackBy(1.5, 0.5, false);
		// The record's order is effect, duration, amplifier: 4 ticks at amplifier 0.
		assertEquals(List.of(new MobEffectInstance(MobEffects.f_19620_, 4, 0)), effects(zombie));
		assertEquals(3, shield.getDamageValue());
	}

	@Test
	void impulsePushesANearAttackerAwayByLevel() {
		ItemStack shield = blockingShield(MAIN_HAND, IMPULSE, 2);
		LivingEntity zombie = attackBy(1.25, 0.75, false);
		// The zombie is 0.75 and 0.25 from the player in x and z. The expected push is that offset
		// halved and divided by the level 2, giving 0.1875 and 0.0625, with 0.4 upward.
		assertEquals(new Vec3(0.75 / 2 / 2, 0.4, 0.25 / 2 / 2), zombie.getDeltaMovement());
		assertEquals(3, shield.getDamageValue());
	}

	@Test
	void lethargySlowsAndWeakensANearAttacker() {
		ItemStack shield = blockingShield(MAIN_HAND, LETHARGY, 1);
		LivingEntity zombie = attackBy(1.5, 0.5, false);
		assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 100, 4), new MobEffectInstance(MobEffects.f_19613_, 60, 0)), effects(zombie));
		assertEquals(3, shield.getDamageValue());
	}

	@Test
	void secrecyHidesAndSpeedsABlockingPlayerOnTheEndPhase() {
		blockingShield(OFF_HAND, SECRECY, 1);
		loader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertEquals(List.of(new MobEffectInstance(MobEffects.f_19609_, 2, 0), new MobEffectInstance(MobEffects.f_19596_, 2, 1)), effects(player));
	}

	@Test
	void rightClickWearsAMainHandSecrecyShieldElseAnOffhandOne() {
		ItemStack secrecy = shield(MAIN_HAND, SECRECY, 1);
		ItemStack offhand = shield(OFF_HAND, null, 0);
		// No hand is in use, so m_7655_ reports MAIN_HAND, the same hand as the click.
		loader.forgeBus.post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
		assertEquals(List.of(4, 0), List.of(secrecy.getDamageValue(), offhand.getDamageValue()));

		ItemStack plain = shield(MAIN_HAND, HEAVEN_CALL, 1);
		loader.forgeBus.post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
		assertEquals(List.of(0, 0), List.of(plain.getDamageValue(), offhand.getDamageValue()));

		ItemStack offhandSecrecy = shield(OFF_HAND, SECRECY, 1);
		loader.forgeBus.post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
		assertEquals(List.of(0, 4), List.of(plain.getDamageValue(), offhandSecrecy.getDamageValue()));
	}

	@Test
	void anAxeOrADistanceOfABlockLeavesAttackerAndShieldAlone() {
		for (Enchantment enchantment : List.of(HEAVEN_CALL, IMPULSE, LETHARGY)) {
			ItemStack shield = blockingShield(MAIN_HAND, enchantment, 1);
			// The first attacker stands at the near spot but holds an axe; the second is unarmed
			// and one block further in z.
			for (LivingEntity zombie : List.of(attackBy(1.5, 0.5, true), attackBy(1.5, 1.5, false))) {
				assertEquals(List.of(), effects(zombie), String.valueOf(enchantment.getRegistryName()));
				assertEquals(STILL, zombie.getDeltaMovement(), String.valueOf(enchantment.getRegistryName()));
			}
			assertEquals(0, shield.getDamageValue(), String.valueOf(enchantment.getRegistryName()));
		}
	}

	@Test
	void theMainHandShieldIsCheckedBeforeTheOffhand() {
		ItemStack main = blockingShield(MAIN_HAND, IMPULSE, 1);
		ItemStack offhand = shield(OFF_HAND, IMPULSE, 2);
		LivingEntity zombie = attackBy(1.25, 0.75, false);
		// Halved once, which is the level 1 result: the in-use main-hand shield reacted, not the
		// level 2 offhand one.
		assertEquals(new Vec3(0.75 / 2, 0.4, 0.25 / 2), zombie.getDeltaMovement());
		assertEquals(List.of(3, 0), List.of(main.getDamageValue(), offhand.getDamageValue()));
	}

	@Test
	void theOffhandShieldReactsWhenTheMainHandHasNoSuchEnchantment() {
		ItemStack main = shield(MAIN_HAND, SECRECY, 1);
		ItemStack offhand = blockingShield(OFF_HAND, IMPULSE, 2);
		LivingEntity zombie = attackBy(1.25, 0.75, false);
		assertEquals(new Vec3(0.75 / 2 / 2, 0.4, 0.25 / 2 / 2), zombie.getDeltaMovement());
		assertEquals(List.of(0, 3), List.of(main.getDamageValue(), offhand.getDamageValue()));
	}

	@Test
	void anAttackWithNoAttackingEntityDoesNothing() {
		ItemStack shield = blockingShield(MAIN_HAND, HEAVEN_CALL, 1);
		// m_7639_ returns null for this source.
		loader.forgeBus.post(new LivingAttackEvent(player, new DamageSource(null)));
		assertEquals(0, shield.getDamageValue());
	}

	@Test
	void secrecyGivesNothingOnTheStartPhaseOrWhenNotBlocking() {
		shield(MAIN_HAND, SECRECY, 1);
		// Posted while no hand is in use, so the player is not blocking; the START tick below then
		// comes while blocking, so both cases are covered.
		loader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		player.startUsingItem(MAIN_HAND);
		loader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertEquals(List.of(), effects(player));
	}

	@Test
	void aRightClickWithAnotherHandThanTheOneInUseDoesNothing() {
		ItemStack secrecy = shield(MAIN_HAND, SECRECY, 1);
		// The off hand is in use, while the click names the main hand, which holds the secrecy
		// shield.
		ItemStack offhand = blockingShield(OFF_HAND, null, 0);
		loader.forgeBus.post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
		assertEquals(List.of(0, 0), List.of(secrecy.getDamageValue(), offhand.getDamageValue()));
	}

	@Test
	void aShieldWornToItsMaximumBreaks() {
		ItemStack shield = blockingShield(MAIN_HAND, HEAVEN_CALL, 1);
		// 333 + 3 reaches the shield's maximum of 336, where m_41629_ returns true; the test
		// expects the count to fall to 0.
		shield.m_41721_(333);
		attackBy(1.5, 0.5, false);
		assertEquals(0, shield.getCount());
	}
}
