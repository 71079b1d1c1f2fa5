// Stand-in for Forge's MobEffectEvent (not the real Forge): an effect is asked about, added, removed or runs out on a living entity.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class MobEffectEvent extends LivingEvent {
	@Nullable
	protected final MobEffectInstance effectInstance;

	public MobEffectEvent(LivingEntity living, @Nullable MobEffectInstance effect) {
		super(living);
		this.effectInstance = effect;
	}

	@Nullable
	public MobEffectInstance getEffectInstance() {
		return effectInstance;
	}

	/** Whether the effect may be applied: DENY refuses it, ALLOW forces it, DEFAULT leaves it to the game. */
	public static class Applicable extends MobEffectEvent {
		public Applicable(LivingEntity living, MobEffectInstance effect) {
			super(living, effect);
		}
	}

	/** An effect was added or made stronger; the old instance is null for a new effect. */
	public static class Added extends MobEffectEvent {
		public Added(LivingEntity living, @Nullable MobEffectInstance oldEffect, MobEffectInstance newEffect, @Nullable Entity source) {
			// The old effect and source are dropped here; Forge keeps them for
			// getOldEffectInstance and getEffectSource.
			super(living, newEffect);
		}
	}

	/** An effect is about to be removed; cancelling keeps it. */
	public static class Remove extends MobEffectEvent {
		public Remove(LivingEntity living, MobEffect effect) {
			super(living, living.m_21124_(effect));
		}

		public Remove(LivingEntity living, MobEffectInstance effect) {
			super(living, effect);
		}
	}

	/** An effect ran out. */
	public static class Expired extends MobEffectEvent {
		public Expired(LivingEntity living, MobEffectInstance effect) {
			super(living, effect);
		}
	}
}
