// Stand-in for Minecraft's ThrownPotion (not the real game): a thrown splash potion; here only a type to test for (nothing throws one).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ThrownPotion extends ThrowableItemProjectile {
	protected ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}
}
