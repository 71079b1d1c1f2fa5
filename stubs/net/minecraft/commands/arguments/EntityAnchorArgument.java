// Stand-in for Minecraft's EntityAnchorArgument (not the real game): which point of an entity to look from (feet or eyes).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
