// Stand-in for Forge's ShieldBlockEvent (not the real Forge): posted when a raised shield blocks damage; cancelling lets the damage through.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ShieldBlockEvent extends LivingEvent {
	public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
		// The source and blocked amount are dropped; Forge keeps them.
		super(blocker);
	}
}
