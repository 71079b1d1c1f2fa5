// Stand-in for Minecraft's AreaEffectCloud (not the real game): a lingering effect cloud; here only a type to test for (nothing spawns one).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Abstract in this stub; vanilla's AreaEffectCloud is a concrete class.
 */
public abstract class AreaEffectCloud extends Entity {
	protected AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}
}
