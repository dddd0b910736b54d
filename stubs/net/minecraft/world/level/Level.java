// Stand-in for Minecraft's Level: not the game's code. An empty world of air.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;

public class Level {
	/** The ray hits nothing, so the hit's block is the one that holds the ray's end. */
	public BlockHitResult m_45547_(ClipContext context) {
		return new BlockHitResult(new BlockPos(context.to()));
	}
}
