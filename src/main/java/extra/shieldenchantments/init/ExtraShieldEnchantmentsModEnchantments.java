/*
 * Builds one instance of each of six enchantments during class initialization, gives each a
 * namespaced registry name and collects them in a list. A mod-bus handler later passes that whole
 * list to the registry in one call. The public fields are the same objects that other classes
 * compare against with ==.
 */
package extra.shieldenchantments.init;

import extra.shieldenchantments.enchantment.DetonationEnchantment;
import extra.shieldenchantments.enchantment.FlareEnchantment;
import extra.shieldenchantments.enchantment.HeavenCallEnchantment;
import extra.shieldenchantments.enchantment.InpulseEnchantment;
import extra.shieldenchantments.enchantment.LethargyEnchantment;
import extra.shieldenchantments.enchantment.SecrecyEnchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExtraShieldEnchantmentsModEnchantments {
	/**
	 * Static fields initialize in textual order, so this list must stay declared above the
	 * enchantment fields, or register would add to a null list during class load.
	 */
	private static final List<Enchantment> REGISTRY = new ArrayList<>();
	public static final Enchantment DETONATION = register("extra_shield_enchantments:detonation", new DetonationEnchantment());
	public static final Enchantment FLARE = register("extra_shield_enchantments:flare", new FlareEnchantment());
	public static final Enchantment IMPULSE = register("extra_shield_enchantments:impulse", new InpulseEnchantment.CustomEnchantment());
	public static final Enchantment HEAVEN_CALL = register("extra_shield_enchantments:heaven_call", new HeavenCallEnchantment());
	public static final Enchantment LETHARGY = register("extra_shield_enchantments:lethargy", new LethargyEnchantment());
	public static final Enchantment SECRECY = register("extra_shield_enchantments:secrecy", new SecrecyEnchantment());

	/**
	 * Returns the argument it was given, so each field can be assigned and recorded in one
	 * expression.
	 */
	private static Enchantment register(String registryname, Enchantment enchantment) {
		REGISTRY.add(enchantment.setRegistryName(registryname));
		return enchantment;
	}

	@SubscribeEvent
	public static void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		// Invoking this static handler forces class initialization first, so all six entries are
		// present. toArray with a zero-length array yields one sized to the list, registered in
		// declaration order.
		event.getRegistry().registerAll(REGISTRY.toArray(new Enchantment[0]));
	}
}
