// Stand-in for Minecraft's Item: not the game's code. A name and the damage it can take (0: it can't be damaged).
package net.minecraft.world.item;

public class Item {
	private final String name;
	private final int maxDamage;

	public Item(String name, int maxDamage) {
		this.name = name;
		this.maxDamage = maxDamage;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	@Override
	public String toString() {
		return name;
	}
}
