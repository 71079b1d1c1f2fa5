/*
 * A thrown item projectile that resolves an area effect at the hit point when its m_6532_ handler
 * runs, then calls m_146870_. The handler plays the mod's explosion sound and sends one custom
 * burst particle. Every living entity within 5 blocks then takes 5 damage of the
 * eternal_flame_damage type. Each is also pushed away from the hit point, scaled by closeness and
 * two resistances, and gets eternal_flame for 200 ticks. Sound, particle and effect are looked up
 * by registry name and skipped when the lookup returns null.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientFlameBombProjectileEntity extends ThrowableItemProjectile {

	public AncientFlameBombProjectileEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super((EntityType) type, level);
	}

	/**
	 * Both this and the packet constructor resolve the entity type by registry name each time they
	 * run.
	 */
	public AncientFlameBombProjectileEntity(Level level, LivingEntity shooter) {
		super((EntityType) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_bomb_projectile")), shooter, level);
	}

	public AncientFlameBombProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super((EntityType) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_bomb_projectile")), world);
	}

	@Override
	protected Item m_7881_() {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_bomb"));
	}

	@Override
	protected void m_6532_(HitResult hitResult) {
		super.m_6532_(hitResult);
		if (!this.m_9236_().m_5776_()) {
			Vec3 hitPos = hitResult.m_82450_();

			// 1. Redare sunet explozie
			SoundEvent explosionSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "fgmeteorexplom"));
			if (explosionSound != null) {
				this.m_9236_().m_6263_(null, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, explosionSound, SoundSource.NEUTRAL, 2.0F, 1.0F);
			}

			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(
						new ResourceLocation("ember_and_icicle", "explosiondiferentparticle")
				);
				if (customParticle != null) {
					serverLevel.m_8767_(
							customParticle,
							hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_,
							1,
							0.0, 0.0, 0.0,
							0.0
					);
				}
			}

			// The box is a 10-block cube; the squared-distance check below trims it to a 5-block
			// sphere (25.0).
			double radius = 5.0D;
			AABB areaOfEffect = new AABB(hitPos.f_82479_ - radius, hitPos.f_82480_ - radius, hitPos.f_82481_ - radius, hitPos.f_82479_ + radius, hitPos.f_82480_ + radius, hitPos.f_82481_ + radius);
			List<LivingEntity> entitiesInArea = this.m_9236_().m_45976_(LivingEntity.class, areaOfEffect);

			ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage"));
			// Built from the mod's eternal_flame_damage type in the level's registry, with this
			// projectile as the direct entity.
			DamageSource customDamage = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey), this, this.m_19749_());

			MobEffect eternalFlameEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ember_and_icicle", "eternal_flame"));

			for (LivingEntity entity : entitiesInArea) {
				double distanceSq = entity.m_20238_(hitPos);

				if (distanceSq <= radius * radius) {
					entity.m_6469_(customDamage, 5.0F);

					double vanillaKbResist = 0.0D;
					if (entity.m_21204_().m_22171_(Attributes.f_22278_)) {
						vanillaKbResist = entity.m_21133_(Attributes.f_22278_);
					}
					// vanillaKbResist of 1.0 or more cancels the push entirely; ccResistValue
					// cancels it at 1.5. For example, a CC value of 0.75 gives 1 - 0.5 = 0.5.
					double vanillaMultiplier = Math.max(0.0D, 1.0D - vanillaKbResist);

					double ccResistValue = 0.0D;
					if (entity.m_21204_().m_22171_((Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
						ccResistValue = entity.m_21133_((Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get());
					}
					double ccMultiplier = Math.max(0.0D, 1.0D - (ccResistValue / 1.5D));

					// The two factors multiply: knockback resistance 0.2 and CC 0.75 give 0.8 *
					// 0.5 = 0.4.
					final double finalResistanceMultiplier = vanillaMultiplier * ccMultiplier;

					// A fully resistant entity is still damaged and given the effect, just not
					// pushed.
					if (finalResistanceMultiplier > 0) {
						double distance = Math.sqrt(distanceSq);
						// proximity falls linearly from 1 at the centre to 0 at 5 blocks; at 2
						// blocks it is 0.6.
						double proximity = 1.0D - (distance / radius);

						Vec3 diff = entity.m_20182_().m_82546_(hitPos);
						// An entity exactly at the hit point has no direction to normalise, so it
						// is pushed straight up instead.
						if (diff.m_82556_() == 0.0D) {
							diff = new Vec3(0.0D, 0.1D, 0.0D);
						}

						final double knockbackPower = 0.525D;

						// At proximity 0.6 with multiplier 1, the push length is 0.6 * 0.525 =
						// 0.315. An extra lift of 0.6 * 0.175 = 0.105 is then added to Y.
						Vec3 pushVector = diff.m_82541_().m_82490_(proximity * knockbackPower * finalResistanceMultiplier);

						// Împingem entitatea departe de punctul exploziei
						entity.m_20256_(entity.m_20184_().m_82520_(pushVector.f_82479_, pushVector.f_82480_ + (proximity * 0.175D) * finalResistanceMultiplier, pushVector.f_82481_));
						entity.f_19812_ = true;
					}

					if (eternalFlameEffect != null) {
						entity.m_7292_(new MobEffectInstance(eternalFlameEffect, 200, 0, false, true));
					}
				}
			}

			this.m_146870_();
		}
	}
}
