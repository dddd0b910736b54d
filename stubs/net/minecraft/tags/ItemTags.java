// Stand-in for Minecraft's ItemTags: not the game's code. Only minecraft:axes, holding the stand-in's axe.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
	private static final TagCollection<Item> TAGS = new TagCollection<>(Map.of(new ResourceLocation("minecraft:axes"), Set.of(Items.AXE)));

	public static TagCollection<Item> m_13193_() {
		return TAGS;
	}
}
