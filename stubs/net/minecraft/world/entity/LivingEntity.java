// Stand-in for Minecraft's LivingEntity: not the game's code. Two hands, the hand in use and the active effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private InteractionHand usingHand;

	public LivingEntity(Level level, double x, double y, double z, float yaw, float pitch) {
		super(level, x, y, z, yaw, pitch);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.f_41583_);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public ItemStack m_21205_() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	public void startUsingItem(InteractionHand hand) {
		usingHand = hand;
	}

	public InteractionHand m_7655_() {
		return usingHand == null ? InteractionHand.MAIN_HAND : usingHand;
	}

	/** Blocking: using a shield. */
	public boolean m_21254_() {
		// Blocks at once; the game waits five ticks of use first.
		return usingHand != null && getItemInHand(usingHand).m_41720_() == Items.f_42740_;
	}

	/** Keeps the effect, replacing one of the same kind. */
	public boolean m_7292_(MobEffectInstance effect) {
		// The game merges with an existing instance rather than replacing it.
		effects.put(effect.effect(), effect);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}
}
