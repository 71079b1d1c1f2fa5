// Stand-in for Minecraft's MobType (not the real game): the creature kinds enchantments and effects look at.
package net.minecraft.world.entity;

/**
 * Only two kinds exist here; the game defines more.
 */
public class MobType {
	public static final MobType f_21640_ = new MobType();
	public static final MobType f_21641_ = new MobType();
}
