// Stand-in for Minecraft's Items: not the game's code.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("air", 0);
	public static final Item AXE = new Item("iron_axe", 250);
	public static final Item f_42740_ = new Item("shield", 336);
}
