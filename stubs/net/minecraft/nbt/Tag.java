// Stand-in for Minecraft's Tag (not the real game): a value in an NBT tree, with its type id.
package net.minecraft.nbt;

public interface Tag {
	/** Type id: 9 list, 10 compound (as the game numbers them). */
	byte m_7060_();

	Tag m_6426_();
}
