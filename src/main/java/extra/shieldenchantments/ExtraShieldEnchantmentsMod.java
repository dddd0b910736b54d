/*
 * Names this class as the mod extra_shield_enchantments and holds one shared Log4j logger.
 */
package extra.shieldenchantments;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.Mod;

@Mod("extra_shield_enchantments")
public class ExtraShieldEnchantmentsMod {
	public static final Logger LOGGER = LogManager.getLogger(ExtraShieldEnchantmentsMod.class);
}
