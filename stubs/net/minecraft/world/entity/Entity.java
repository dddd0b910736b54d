// Stand-in for Minecraft's Entity: not the game's code. A position, a facing (yaw, pitch in degrees) and a motion.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public final Level f_19853_;
	/**
	 * Never changed here; in the game, motion moves the entity each tick.
	 */
	private final double x, y, z;
	private final float yaw, pitch;
	protected float eyeHeight = 1.74f;
	private Vec3 motion = new Vec3(0, 0, 0);

	public Entity(Level level, double x, double y, double z, float yaw, float pitch) {
		this.f_19853_ = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(x, y + eyeHeight, z);
	}

	/** Unit vector of the facing: yaw 0 looks south (+z), -90 east (+x); pitch 90 looks down. */
	public Vec3 m_20252_(float partialTicks) {
		double yawRad = Math.toRadians(-yaw), pitchRad = Math.toRadians(pitch);
		return new Vec3(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public void m_20334_(double x, double y, double z) {
		motion = new Vec3(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return motion;
	}
}
