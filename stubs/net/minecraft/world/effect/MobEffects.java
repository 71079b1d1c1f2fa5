// Stand-in for Minecraft's MobEffects (not the real game): the vanilla effects the tree names, registered under minecraft ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
	public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 5926017).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19603_ = register("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 2293580));
	public static final MobEffect f_19605_ = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603));
	/** Resistance: lowers damage by a fifth per level (LivingEntity applies it). */
	public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 10044730));
	/** Fire resistance: fire damage is refused (LivingEntity checks it). */
	public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 14981690));
	public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 5149489));
	/** Absorption: four extra hearts of absorption per level while it lasts. */
	public static final MobEffect f_19617_ = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989) {
		@Override
		public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
			entity.m_7911_(entity.m_6103_() + 4 * (amplifier + 1));
			super.m_6385_(entity, attributes, amplifier);
		}

		@Override
		public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
			entity.m_7911_(Math.max(0.0F, entity.m_6103_() - 4 * (amplifier + 1)));
			super.m_6386_(entity, attributes, amplifier);
		}
	});

	private static MobEffect register(String name, MobEffect effect) {
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
		return effect;
	}
}
