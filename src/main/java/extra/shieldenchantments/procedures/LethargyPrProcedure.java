/*
 * Handles each LivingAttackEvent and, when a LETHARGY-enchanted Items.f_42740_ stack is held,
 * applies two effects to the attacker. The defender must be a LivingEntity passing m_21254_, and
 * the attacker's m_21205_ item must not be tagged minecraft:axes. The attacker must also stand
 * within 1 horizontally of the block hit by the defender's one-block look ray. The stack then
 * faces the same wear roll used by the other shield procedures.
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
public class LethargyPrProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		Entity entity = event.getEntity();
		// Resolved from the damage source; it may be absent, which the routine below rejects.
		Entity sourceentity = event.getSource().m_7639_();
		execute(event, entity, sourceentity);
	}

	/**
	 * Runs the same checks without an event, passing null.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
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
			// Only one stack acts: m_21205_ is checked first, and m_21206_ is considered only when
			// the m_21205_ stack lacks Items.f_42740_ or LETHARGY.
			if (((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42740_
					&& EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.LETHARGY,
							(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_)) != 0) {
				// Example: attacker at x 4.9, z -2.3 and hit block (4, _, -3) give sqrt(0.81 +
				// 0.49) ≈ 1.14, so nothing happens.
				if (distance < 1) {
					if (sourceentity instanceof LivingEntity _entity) {
						// Effect f_19597_ for 100 ticks at amplifier 4, which is effect level V.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
					}
					if (sourceentity instanceof LivingEntity _entity) {
						// A second effect, f_19613_, for 60 ticks at amplifier 0; each effect is
						// guarded separately, so a non-living attacker gets neither.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
					}
					// 1/(1+n) chance with n from m_44843_ of Enchantments.f_44986_: n = 0 always
					// rolls, n = 3 one time in four.
					if (Math.random() < 1.0
							/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_21205_() : ItemStack.f_41583_)))) {
						ItemStack _is = entity instanceof LivingEntity _livEnt19 ? _livEnt19.m_21205_() : ItemStack.f_41583_;
						// The stack changes only if m_41629_(3, new Random(), null) returns true.
						if (_is.m_41629_(3, new Random(), null)) {
							_is.m_41774_(1);
							_is.m_41721_(0);
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42740_
					&& (EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.LETHARGY,
							(entity instanceof LivingEntity _livEnt22 ? _livEnt22.m_21206_() : ItemStack.f_41583_)) != 0 && distance < 1)) {
				// Same two effects and wear roll for the m_21206_ stack.
				if (sourceentity instanceof LivingEntity _entity) {
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
				}
				if (sourceentity instanceof LivingEntity _entity) {
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
				}
				if (Math.random() < 1.0
						/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt28 ? _livEnt28.m_21206_() : ItemStack.f_41583_)))) {
					ItemStack _is = entity instanceof LivingEntity _livEnt31 ? _livEnt31.m_21206_() : ItemStack.f_41583_;
					if (_is.m_41629_(3, new Random(), null)) {
						_is.m_41774_(1);
						_is.m_41721_(0);
					}
				}
			}
		}
	}
}
