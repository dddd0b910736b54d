// Stand-in for Minecraft's EquipmentSlot: not the game's code. The mod names no slot.
package net.minecraft.world.entity;

/**
 * Empty, unlike the game's six slots.
 */
public enum EquipmentSlot {
}
