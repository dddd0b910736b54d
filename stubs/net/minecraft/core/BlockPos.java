// Stand-in for Minecraft's BlockPos: not the game's code.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	/** The block that holds the point. */
	public BlockPos(Vec3 point) {
		this((int) Math.floor(point.x()), (int) Math.floor(point.y()), (int) Math.floor(point.z()));
	}

	public int m_123341_() {
		return x;
	}

	public int m_123343_() {
		return z;
	}
}
