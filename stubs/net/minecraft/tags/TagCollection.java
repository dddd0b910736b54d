// Stand-in for Minecraft's TagCollection: not the game's code. An unknown tag is empty.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagCollection<T>(Map<ResourceLocation, Set<T>> tags) {
	public Tag<T> m_7689_(ResourceLocation id) {
		return tags.getOrDefault(id, Set.of())::contains;
	}
}
