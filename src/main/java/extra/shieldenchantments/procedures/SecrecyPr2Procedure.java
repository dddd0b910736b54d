/*
 * Handles a right-click-item event: when the event's hand equals the player's func_184600_cs
 * value, it packs position, world, player and event into a string-keyed map and passes it to
 * executeProcedure. That method reads only "entity". When the entity's func_184614_ca stack is
 * Items.field_185159_cQ carrying SecrecyEnchantment, it charges that stack through func_96631_a.
 * Otherwise it does the same to the func_184592_cb stack when that stack qualifies.
 */
package extra.shieldenchantments.procedures;

import extra.shieldenchantments.ExtraShieldEnchantmentsMod;
import extra.shieldenchantments.enchantment.SecrecyEnchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SecrecyPr2Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
			PlayerEntity entity = event.getPlayer();
			// Any other hand returns here, so only a click with the matching hand reaches
			// executeProcedure.
			if (event.getHand() != entity.func_184600_cs())
				return;
			// Coordinates come from event.getPos() as doubles, but executeProcedure never reads
			// them, nor world or event.
			double x = event.getPos().func_177958_n();
			double y = event.getPos().func_177956_o();
			double z = event.getPos().func_177952_p();
			World world = event.getWorld();
			// Keys are plain strings looked up by executeProcedure, so a renamed key here must
			// also be renamed there.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently;
		// both cases skip all damage.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ExtraShieldEnchantmentsMod.LOGGER.warn("Failed to load dependency entity for procedure SecrecyPr2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The first branch is taken only when the func_184614_ca stack is Items.field_185159_cQ
		// and carries SecrecyEnchantment. Otherwise the func_184592_cb stack is charged when it
		// is such a stack.
		if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Items.field_185159_cQ)
				&& EnchantmentHelper.func_77506_a(SecrecyEnchantment.enchantment,
						((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)) != 0) {
			// The roll succeeds with chance 1/(1 + level of Enchantments.field_185307_s on the
			// same stack): level 0 always succeeds, level 3 gives 0.25.
			if (Math.random() < 1.0 / (1 + EnchantmentHelper.func_77506_a(Enchantments.field_185307_s,
					((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)))) {
				ItemStack itemStack = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
				// A true result from func_96631_a is followed by func_190918_g(1) and
				// func_196085_b(0) on the same stack.
				if (itemStack.func_96631_a(3, new Random(), null)) {
					itemStack.func_190918_g(1);
					itemStack.func_196085_b(0);
				}
			}
			// This call runs on every qualifying click whatever the roll gave, so a click passes 1
			// and sometimes also 3 to func_96631_a.
			ItemStack itemStack = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
			if (itemStack.func_96631_a(1, new Random(), null)) {
				itemStack.func_190918_g(1);
				itemStack.func_196085_b(0);
			}
		} else if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a).func_77973_b() == Items.field_185159_cQ)
				&& EnchantmentHelper.func_77506_a(SecrecyEnchantment.enchantment,
						((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)) != 0) {
			// Same roll and calls as the first branch, but on the func_184592_cb stack; reached
			// only when the first test fails, so at most one stack is charged per call.
			if (Math.random() < 1.0 / (1 + EnchantmentHelper.func_77506_a(Enchantments.field_185307_s,
					((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)))) {
				ItemStack itemStack = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a);
				if (itemStack.func_96631_a(3, new Random(), null)) {
					itemStack.func_190918_g(1);
					itemStack.func_196085_b(0);
				}
			}
			ItemStack itemStack = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a);
			if (itemStack.func_96631_a(1, new Random(), null)) {
				itemStack.func_190918_g(1);
				itemStack.func_196085_b(0);
			}
		}
	}
}
