/*
 * Runs the mod once from the command line. main reads an enchantment path, a level, a hand, an
 * attacker's x and z, and an optional axe, then prints what the loader's registry says of that
 * enchantment. It then gives a player an enchanted shield in a hand that is in use and posts a
 * tick, an attack and a right click on the loader's forge bus. The same shield and entities are
 * read after each post, so each printout includes what the earlier events did.
 */
package extra.shieldenchantments.example;

import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part: loads the mod through the stand-in loader, then lets a zombie attack a player who blocks with an
 * enchanted shield.
 */
public class ShieldExample {
	/**
	 * Every bad input ends as a RuntimeException in the try, from a missing argument to a number
	 * that won't parse or an unknown hand, and leads to the usage line and exit status 2.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader loader = new ModLoader();
		System.out.println("registered: " + loader.enchantments.getKeys());
		Enchantment enchantment;
		int level;
		InteractionHand hand;
		double x, z;
		try {
			enchantment = loader.enchantments.getValue(new ResourceLocation("extra_shield_enchantments", args[0]));
			level = Integer.parseInt(args[1]);
			hand = switch (args[2]) {
				case "main" -> InteractionHand.MAIN_HAND;
				case "off" -> InteractionHand.OFF_HAND;
				default -> throw new IllegalArgumentException(args[2]);
			};
			x = Double.parseDouble(args[3]);
			z = Double.parseDouble(args[4]);
			// && binds before ||, so five arguments pass, six pass only with axe last, and seven
			// never pass; a null enchantment is rejected here, after the parses above have run.
			if (enchantment == null || args.length > 6 || args.length == 6 && !args[5].equals("axe"))
				throw new IllegalArgumentException();
		} catch (RuntimeException e) {
			System.err.println("usage: <detonation|flare|impulse|heaven_call|lethargy|secrecy> <level> <main|off> <attacker x> <attacker z> [axe]");
			System.exit(2);
			// The compiler can't tell that exit never returns; without this return, the variables
			// above would not be definitely assigned below.
			return;
		}
		List<ResourceLocation> combines = loader.enchantments.getKeys().stream().filter(id -> enchantment.isCompatibleWith(loader.enchantments.getValue(id))).toList();
		System.out.printf("%s: levels %d to %d, treasure only %b, on a shield at the table %b, on books %b, combines with %s%n", args[0], enchantment.m_44702_(),
				enchantment.m_6586_(), enchantment.m_6591_(), enchantment.canApplyAtEnchantingTable(new ItemStack(Items.f_42740_, 1)), enchantment.isAllowedOnBooks(), combines);

		Level world = new Level();
		Player player = new Player(world, 0.5, 64, 0.5, -90, 0);
		ItemStack shield = new ItemStack(Items.f_42740_, 1);
		shield.enchant(enchantment, level);
		player.setItemInHand(hand, shield);
		player.startUsingItem(hand);
		// Posted before the attack, so the player's effects line shows what the tick alone gave;
		// ShieldHandlersTest expects effects on the END phase only.
		loader.forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		System.out.println("player effects after a tick: " + effects(player.getActiveEffects()));

		LivingEntity zombie = new LivingEntity(world, x, 64, z, 90, 0);
		if (args.length == 6)
			zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.AXE, 1));
		loader.forgeBus.post(new LivingAttackEvent(player, new DamageSource(zombie)));
		System.out.println("zombie effects: " + effects(zombie.getActiveEffects()) + ", zombie motion: " + zombie.getDeltaMovement() + ", shield damage: "
				+ shield.getDamageValue());

		// Always a main-hand click; ShieldHandlersTest expects such a click to do nothing while
		// the off hand is in use.
		loader.forgeBus.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
		System.out.println("shield damage after a main-hand right click: " + shield.getDamageValue());
	}

	private static List<String> effects(Collection<MobEffectInstance> effects) {
		return effects.stream().map(e -> e.effect().name() + " amplifier " + e.amplifier() + " for " + e.duration() + " ticks").toList();
	}
}
