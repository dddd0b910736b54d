/*
 * On a player's right-click with an item, finds the first Items.f_42740_ stack carrying Secrecy,
 * checking m_21205_() before m_21206_(). That stack gets a chance-gated m_41629_ call with 3, then
 * an unconditional one with 1. The public one-argument execute runs the same logic without an
 * event.
 */
package extra.shieldenchantments.procedures;

import extra.shieldenchantments.init.ExtraShieldEnchantmentsModEnchantments;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SecrecyPr1Procedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Player entity = event.getPlayer();
		// Only the hand that m_7655_() reports goes on; a right-click with any other hand does
		// nothing.
		if (event.getHand() != entity.m_7655_())
			return;
		execute(event, entity);
	}

	/**
	 * Passes null for the event; the private overload never reads it, so the result is the same as
	 * on the event path.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// With Secrecy on the m_21205_() stack of Items.f_42740_, that stack is worn; else the
		// m_21206_() stack is worn when it is such a stack.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42740_ && EnchantmentHelper
				.m_44843_(ExtraShieldEnchantmentsModEnchantments.SECRECY, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			// Extra durability loss, less likely the higher the Unbreaking level
			if (Math.random() < 1.0 / (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_,
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)))) {
				// This block is reached with probability 1/(1+L), where L is the f_44986_ level on
				// the stack. For example, L=0 always reaches it and L=3 reaches it one time in
				// four.
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// Only a true result from m_41629_ leads to m_41774_(1) followed by m_41721_(0).
				// Each attempt builds a fresh Random.
				if (_ist.m_41629_(3, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				// This block runs on every pass through the Secrecy branch whatever the roll was,
				// so a passing roll means two m_41629_ calls, with 3 then 1.
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				if (_ist.m_41629_(1, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42740_ && EnchantmentHelper
				.m_44843_(ExtraShieldEnchantmentsModEnchantments.SECRECY, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0) {
			// As an else-branch this runs only when the m_21205_() stack failed its check, so at
			// most one stack is touched per call.
			if (Math.random() < 1.0 / (1 + EnchantmentHelper.m_44843_(Enchantments.f_44986_,
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)))) {
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				if (_ist.m_41629_(3, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				// The m_21206_() stack is looked up again here, so it reflects any change made by
				// the block above.
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				if (_ist.m_41629_(1, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
		}
	}
}
