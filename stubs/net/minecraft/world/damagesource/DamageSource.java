// Stand-in for Minecraft's DamageSource: not the game's code. The attacker is null when no entity attacks.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity attacker) {
	public Entity m_7639_() {
		return attacker;
	}
}
