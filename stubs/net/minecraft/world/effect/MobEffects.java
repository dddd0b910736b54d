// Stand-in for Minecraft's MobEffects: not the game's code. Only the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect("speed");
	public static final MobEffect f_19597_ = new MobEffect("slowness");
	public static final MobEffect f_19609_ = new MobEffect("invisibility");
	public static final MobEffect f_19613_ = new MobEffect("weakness");
	public static final MobEffect f_19620_ = new MobEffect("levitation");
}
