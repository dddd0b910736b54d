/*
 * Handles each LivingAttackEvent by taking the attacked entity and the entity returned by m_7639_
 * of the damage source, then running one shared check-and-act routine. That routine needs the
 * defender to be a LivingEntity passing m_21254_, and the attacker's m_21205_ item to lie outside
 * the minecraft:axes tag. It then measures how near the attacker stands to the block hit by the
 * defender's look ray. When a HEAVEN_CALL-enchanted Items.f_42740_ stack is held and that distance
 * is under 1, it gives the attacker effect f_19620_ and may wear the stack down.
 */
package extra.shieldenchantments.procedures;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HeavenCallPrProcedure {
	/**
	 * The class-level EventBusSubscriber annotation makes Forge register this static handler, so
	 * it runs on each attack event without any explicit call.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		Entity entity = event.getEntity();
		Entity sourceentity = event.getSource().m_7639_();
		execute(event, entity, sourceentity);
	}

	/**
	 * Lets callers that have no event run the same checks; null stands in for the event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// m_7639_ may return no entity, so both sides must exist before any ray or effect work
		// starts.
		if (entity == null || sourceentity == null)
			return;
		double distance = 0;
		if ((entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21254_()) && !ItemTags.m_13193_().m_7689_(new ResourceLocation("minecraft:axes"))
				.m_8110_(((sourceentity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_)).m_41720_())) {
			// Horizontal distance from the attacker to the block hit by the defender's one-block look ray
			distance = Math.sqrt(Math.pow(sourceentity.m_20185_()
					- (entity.f_19853_.m_45547_(
							new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123341_()),
					2) + Math
							.pow(sourceentity.m_20189_() - (entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_()),
									2));
			// The m_21205_ stack is tried first; once it qualifies, the m_21206_ branch is skipped
			// even if the distance test then fails, so at most one stack acts per attack.
			if (((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42740_
					&& EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.HEAVEN_CALL,
							(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_)) != 0) {
				// Only the block's X and Z count: with the attacker at x 10.5, z 3.2 and the ray
				// hitting block (10, _, 3), distance is sqrt(0.25 + 0.04) ≈ 0.54, which passes.
				if (distance < 1) {
					if (sourceentity instanceof LivingEntity _entity) {
						// 4 ticks at amplifier 0; an attacker that is not a LivingEntity gets no
						// effect but the stack roll below still happens.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 4, 0));
					}
					// Chance is 1/(1+n), where n is m_44843_ of Enchantments.f_44986_ on the same
					// stack: n = 0 always proceeds, and n = 2 gives one in three.
					if (Math.random() < 1.0
							/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21205_() : ItemStack.f_41583_)))) {
						ItemStack _is = entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21205_() : ItemStack.f_41583_;
						// m_41629_ is asked to apply 3 using a fresh Random; only when it returns
						// true is the stack shrunk by m_41774_(1) and m_41721_ reset to 0.
						if (_is.m_41629_(3, new Random(), null)) {
							_is.m_41774_(1);
							_is.m_41721_(0);
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42740_
					&& (EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.HEAVEN_CALL,
							(entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21206_() : ItemStack.f_41583_)) != 0 && distance < 1)) {
				// Same actions as the branch above, for the m_21206_ stack, with the distance test
				// folded into the condition.
				if (sourceentity instanceof LivingEntity _entity) {
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 4, 0));
				}
				if (Math.random() < 1.0
						/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21206_() : ItemStack.f_41583_)))) {
					ItemStack _is = entity instanceof LivingEntity _livEnt27 ? _livEnt27.m_21206_() : ItemStack.f_41583_;
					if (_is.m_41629_(3, new Random(), null)) {
						_is.m_41774_(1);
						_is.m_41721_(0);
					}
				}
			}
		}
	}
}
