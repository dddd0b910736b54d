/*
 * Handles each LivingAttackEvent with the same defender checks as the other shield procedures: the
 * defender must be a LivingEntity passing m_21254_, and the attacker's m_21205_ item must not be
 * tagged minecraft:axes. The attacker must also be within 1 horizontally of the block hit by the
 * defender's look ray. When a held Items.f_42740_ stack carries IMPULSE, m_20334_ is called on the
 * attacker with a vector pointing from a reference point toward the attacker, scaled down by the
 * enchantment level. The stack may then wear down.
 */
package extra.shieldenchantments.procedures;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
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
public class ImpulsePrProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		Entity entity = event.getEntity();
		// The defender's own m_20185_ and m_20189_ serve as x and z, the reference point the
		// vector below is measured from.
		execute(event, entity.m_20185_(), entity.m_20189_(), entity, event.getSource().m_7639_());
	}

	/**
	 * Lets a caller choose any reference point; null replaces the event.
	 */
	public static void execute(double x, double z, Entity entity, Entity sourceentity) {
		execute(null, x, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, double x, double z, Entity entity, Entity sourceentity) {
		// m_7639_ may return no entity, and the attacker is needed both for the distance and as
		// the target of m_20334_.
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
			// The m_21205_ stack wins over m_21206_; if it qualifies but the attacker is too far,
			// the m_21206_ stack is not tried.
			if (((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42740_
					&& EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
							(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_)) != 0) {
				if (distance < 1) {
					// Each horizontal part is half the offset divided by the IMPULSE level, which
					// the check above guarantees is non-zero. Example: offset x 1.0 and z -0.6 at
					// level 2 gives (0.25, 0.4, -0.15); level 1 gives (0.5, 0.4, -0.3). The middle
					// value is always 0.4.
					sourceentity.m_20334_(((sourceentity.m_20185_() - x) / 2.0) / EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
							(entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_)),
							0.4, ((sourceentity.m_20189_() - z) / 2.0)
									/ (EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
											(entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21205_() : ItemStack.f_41583_))));
					// Wear chance is 1/(1+n) with n from m_44843_ of Enchantments.f_44986_ on the
					// same stack, e.g. n = 1 gives one half.
					if (Math.random() < 1.0
							/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21205_() : ItemStack.f_41583_)))) {
						ItemStack _is = entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21205_() : ItemStack.f_41583_;
						// Only a true result from m_41629_(3, …) leads to m_41774_(1) and
						// m_41721_(0) on the stack.
						if (_is.m_41629_(3, new Random(), null)) {
							_is.m_41774_(1);
							_is.m_41721_(0);
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42740_
					&& (EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
							(entity instanceof LivingEntity _livEnt23 ? _livEnt23.m_21206_() : ItemStack.f_41583_)) != 0 && distance < 1)) {
				// Same vector for the m_21206_ stack, built from that stack's IMPULSE level.
				sourceentity.m_20334_((sourceentity.m_20185_() - x) / 2.0 / EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
						(entity instanceof LivingEntity _livEnt25 ? _livEnt25.m_21206_() : ItemStack.f_41583_)),
						0.4, ((sourceentity.m_20189_() - z) / 2.0)
								/ (EnchantmentHelper.m_44843_(ExtraShieldEnchantmentsModEnchantments.IMPULSE,
										(entity instanceof LivingEntity _livEnt27 ? _livEnt27.m_21206_() : ItemStack.f_41583_))));
				if (Math.random() < 1.0
						/ (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_, (entity instanceof LivingEntity _livEnt30 ? _livEnt30.m_21206_() : ItemStack.f_41583_)))) {
					ItemStack _is = entity instanceof LivingEntity _livEnt33 ? _livEnt33.m_21206_() : ItemStack.f_41583_;
					if (_is.m_41629_(3, new Random(), null)) {
						_is.m_41774_(1);
						_is.m_41721_(0);
					}
				}
			}
		}
	}
}
