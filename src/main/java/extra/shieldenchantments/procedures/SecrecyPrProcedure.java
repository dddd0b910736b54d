/*
 * On each player tick, while the player passes m_21254_ and holds an Items.f_42740_ stack carrying
 * SECRECY in either hand, it reapplies two very short effects. Because of that constant renewal,
 * the effects last only as long as the conditions do.
 */
package extra.shieldenchantments.procedures;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SecrecyPrProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; keeping END runs the check once per
		// tick.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			execute(event, entity);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21254_())) {
			// The m_21206_ stack is tested before m_21205_, and either one is enough.
			if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21206_() : ItemStack.f_41583_)).m_41720_() == Items.f_42740_ && EnchantmentHelper.m_44843_(
					ExtraShieldEnchantmentsModEnchantments.SECRECY, (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21206_() : ItemStack.f_41583_)) != 0)
					|| (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42740_ && EnchantmentHelper
							.m_44843_(ExtraShieldEnchantmentsModEnchantments.SECRECY,
									(entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21205_() : ItemStack.f_41583_)) != 0)) {
				// Both effects last only 2 ticks, f_19609_ at amplifier 0 and f_19596_ at
				// amplifier 1, so they lapse within 2 ticks once the checks stop passing.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 1));
			}
		}
	}
}
