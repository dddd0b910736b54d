// Stand-in for Minecraft's Player: not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public Player(Level level, double x, double y, double z, float yaw, float pitch) {
		super(level, x, y, z, yaw, pitch);
		eyeHeight = 1.62f;
	}
}
