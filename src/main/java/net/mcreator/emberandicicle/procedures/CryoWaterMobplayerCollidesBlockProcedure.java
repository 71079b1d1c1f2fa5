/*
 * Gives a living entity the mod's cryo effect for 60 ticks at amplifier 1, on the server side
 * only.
 */
package net.mcreator.emberandicicle.procedures;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CryoWaterMobplayerCollidesBlockProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The two false flags make it non-ambient and hide its particles.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_147215_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 1, false, false), entity);
	}
}
