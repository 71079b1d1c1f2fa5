/*
 * Implements a thrown bomb that goes off once where it hits. On the server it plays a sound and
 * spawns a particle. Each living entity whose position lies within 5 blocks then takes the mod's
 * cryo damage, is pushed outward according to its knockback and CC resistance, and receives the
 * cryo effect. The projectile is removed at the end of the blast.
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CryogenicBombProjectileEntity extends ThrowableItemProjectile {

	public CryogenicBombProjectileEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	public CryogenicBombProjectileEntity(Level level, LivingEntity shooter) {
		// Resolves its entity type from the registry by id, so this id must match the registered
		// projectile type.
		super((EntityType<? extends ThrowableItemProjectile>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryogenic_bomb_projectile")), shooter, level);
	}

	public CryogenicBombProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super((EntityType<? extends ThrowableItemProjectile>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryogenic_bomb_projectile")), world);
	}

	@Override
	protected Item m_7881_() {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "cryogenic_bomb"));
	}

	@Override
	protected void m_6532_(HitResult hitResult) {
		// There is no guard flag here; the blast runs in the server branch and the projectile is
		// removed at the end of it.
		super.m_6532_(hitResult);
		if (!this.m_9236_().m_5776_()) {
			Vec3 hitPos = hitResult.m_82450_();
			SoundEvent explosionSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "ismissileexplosion"));
			if (explosionSound != null) {
				this.m_9236_().m_6263_(null, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, explosionSound, SoundSource.NEUTRAL, 2.0f, 1.0f);
			}
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "iceexplomparticlebig"));
				if (customParticle != null) {
					serverLevel.m_8767_(customParticle, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 1, 0, 0, 0, 0);
				}
			}

			// The query is a cube of half-width 5, trimmed to a sphere by the distance check in
			// the loop.
			double radius = 5.0;
			AABB areaOfEffect = new AABB(hitPos.f_82479_ - radius, hitPos.f_82480_ - radius, hitPos.f_82481_ - radius, hitPos.f_82479_ + radius, hitPos.f_82480_ + radius, hitPos.f_82481_ + radius);
			List<LivingEntity> entitiesInArea = this.m_9236_().m_45976_(LivingEntity.class, areaOfEffect);

			ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage"));
			DamageSource customDamage = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey), this, this.m_19749_());
			MobEffect cryoEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ember_and_icicle", "cryo_effect"));

			for (LivingEntity entity : entitiesInArea) {
				double distanceSq = entity.m_20238_(hitPos);
				if (distanceSq <= radius * radius) {
					double vanillaKbResist = 0.0;
					AttributeInstance kbAttr = entity.m_21051_(Attributes.f_22278_);
					if (kbAttr != null) vanillaKbResist = kbAttr.m_22135_();
					double vanillaMultiplier = Math.max(0.0, 1.0 - vanillaKbResist);

					double ccResistValue = 0.0;
					if (entity.m_21204_().m_22171_(EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
						ccResistValue = entity.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
					}
					// CC resistance of 0.75 halves the push, and 1.5 or more cancels it
					// completely.
					double ccMultiplier = Math.max(0.0, 1.0 - (ccResistValue / 1.5));

					double finalResistanceMultiplier = vanillaMultiplier * ccMultiplier;

					// Suppress vanilla knockback from the hurt call; the push below is applied manually
					double originalKb = 0.0;
					if (kbAttr != null) {
						originalKb = kbAttr.m_22115_();
						// Full knockback resistance is forced only around the hurt call, so that
						// call adds no knockback of its own. The factor above was read before this
						// override.
						kbAttr.m_22100_(1.0);
					}

					// Deals 5 damage even when the push is fully resisted.
					entity.m_6469_(customDamage, 5.0f);

					if (kbAttr != null) {
						kbAttr.m_22100_(originalKb);
					}

					if (finalResistanceMultiplier > 0) {
						double distance = Math.sqrt(distanceSq);
						double proximity = 1.0 - (distance / radius);
						Vec3 diff = entity.m_20182_().m_82546_(hitPos);
						// An entity exactly at the hit point is pushed straight up instead of
						// normalising a zero vector.
						if (diff.m_82556_() == 0) diff = new Vec3(0, 0.1, 0);

						// An unresisted entity 2 blocks away has proximity 0.6, so it gets 0.6 *
						// 0.2625 = 0.1575 outward plus 0.6 * 0.0875 = 0.0525 upward.
						double knockbackPower = 0.2625;
						Vec3 pushVector = diff.m_82541_().m_82490_(proximity * knockbackPower * finalResistanceMultiplier);
						entity.m_20256_(entity.m_20184_().m_82520_(pushVector.f_82479_, pushVector.f_82480_ + (proximity * 0.0875 * finalResistanceMultiplier), pushVector.f_82481_));
						entity.f_19812_ = true;
					}

					if (cryoEffect != null) {
						// Lasts 200 ticks at amplifier 0, is not ambient, and shows particles.
						entity.m_7292_(new MobEffectInstance(cryoEffect, 200, 0, false, true));
					}
				}
			}
			// The bomb is removed right after its single blast.
			this.m_146870_();
		}
	}
}
