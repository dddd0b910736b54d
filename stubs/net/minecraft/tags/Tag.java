// Stand-in for Minecraft's Tag: not the game's code.
package net.minecraft.tags;

public interface Tag<T> {
	boolean m_8110_(T value);
}
