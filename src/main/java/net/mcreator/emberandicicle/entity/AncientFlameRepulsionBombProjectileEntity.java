/*
 * Implements a thrown bomb that goes off twice around the point where it first lands. On its first
 * server-side hit it stops in place, records the impact position and runs a 5-block blast. That
 * blast deals the mod's eternal_flame damage, applies the eternal_flame effect and pushes entities
 * outward. The per-tick update then counts a 40-tick fuse, draws a shrinking ember ring and
 * finally runs an 8-block blast with much stronger knockback before removing the bomb. The hit
 * handler and the tick update share the impacted flag, the impact position and the tick counter,
 * and both blasts scale knockback by the same combined resistance formula.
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
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientFlameRepulsionBombProjectileEntity extends ThrowableItemProjectile {
    /**
     * Set on the first server-side hit. It blocks any further hit handling, changes the item the
     * projectile reports, and arms the fuse in the tick update.
     */
    private boolean impacted = false;
    /**
     * Counts ticks since impact. The ember ring shrinks while it is below 40, and the second blast
     * fires when it reaches 40.
     */
    private int delayTicks = 0;
    /**
     * Stays null until impact, and the tick update checks it so the fuse never runs without a
     * centre point.
     */
    private Vec3 impactPos = null;

    public AncientFlameRepulsionBombProjectileEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Resolves the entity type from the registry by id rather than taking it as a parameter, so
     * this id must match the registered projectile type.
     */
    public AncientFlameRepulsionBombProjectileEntity(Level level, LivingEntity shooter) {
        super((EntityType<? extends ThrowableItemProjectile>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_repulsion_bomb_projectile")), shooter, level);
    }

    /**
     * The packet's contents are not read; only the level is passed on.
     */
    public AncientFlameRepulsionBombProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
        super((EntityType<? extends ThrowableItemProjectile>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_repulsion_bomb_projectile")), world);
    }

    @Override
    protected Item m_7881_() {
        // Once the bomb has landed and is waiting on its fuse, a different item is returned, so
        // the bomb's own item is no longer what the projectile reports.
        if (this.impacted) {
            return Items.f_41852_;
        }
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "ancient_flame_repulsion_bomb"));
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The projectile stays alive through the fuse and may report more hits; this guard keeps
        // the first blast, its sound and its effects from repeating.
        if (this.impacted) {
            return;
        }
        super.m_6532_(hitResult);

        if (!this.m_9236_().m_5776_()) {
            this.impactPos = hitResult.m_82450_();
            this.impacted = true;
            // Zeroing motion and switching off gravity park the bomb at the impact point, so the
            // ring and the second blast stay centred on impactPos.
            this.m_20256_(Vec3.f_82478_);
            this.m_20242_(true);

            SoundEvent explosionSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "fgmeteorexplom"));
            if (explosionSound != null) {
                this.m_9236_().m_6263_(null, this.impactPos.f_82479_, this.impactPos.f_82480_, this.impactPos.f_82481_, explosionSound, SoundSource.NEUTRAL, 2.0f, 1.0f);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "explosiondiferentparticle"));
                if (customParticle != null) {
                    serverLevel.m_8767_(customParticle, this.impactPos.f_82479_, this.impactPos.f_82480_ + 0.5, this.impactPos.f_82481_, 1, 0, 0, 0, 0);
                }
            }

            // The query box is a cube of half-width 5; the distance check in the loop trims it to
            // a sphere.
            double firstRadius = 5.0;
            AABB areaOfEffect = new AABB(this.impactPos.f_82479_ - firstRadius, this.impactPos.f_82480_ - firstRadius, this.impactPos.f_82481_ - firstRadius, this.impactPos.f_82479_ + firstRadius, this.impactPos.f_82480_ + firstRadius, this.impactPos.f_82481_ + firstRadius);
            List<LivingEntity> entitiesInArea = this.m_9236_().m_45976_(LivingEntity.class, areaOfEffect);

            ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage"));
            // Builds the damage source from the level's damage-type registry using the mod's key,
            // with this projectile as the direct cause and its owner as the attacker.
            DamageSource customDamage = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey), this, this.m_19749_());
            MobEffect eternalFlameEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ember_and_icicle", "eternal_flame"));

            for (LivingEntity entity : entitiesInArea) {
                // Distance is measured from the entity's position, so an entity whose box overlaps
                // the cube but whose position lies more than 5 blocks away is skipped.
                double distanceSq = entity.m_20238_(this.impactPos);
                if (distanceSq <= firstRadius * firstRadius) {
                    double vanillaKbResist = 0.0;
                    AttributeInstance kbAttr = entity.m_21051_(Attributes.f_22278_);
                    if (kbAttr != null) vanillaKbResist = kbAttr.m_22135_();
                    // Knockback resistance of 1 or more zeroes this factor; for example, 0.4 gives
                    // 0.6.
                    double vanillaMultiplier = Math.max(0.0, 1.0 - vanillaKbResist);

                    double ccResistValue = 0.0;
                    if (entity.m_21204_().m_22171_(EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
                        ccResistValue = entity.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
                    }
                    // CC resistance of 1.5 fully cancels the push: 0.75 gives 1 - 0.5 = 0.5, and
                    // anything at or above 1.5 clamps to 0.
                    double ccMultiplier = Math.max(0.0, 1.0 - (ccResistValue / 1.5));

                    // The factors multiply, so 0.6 from vanilla resistance and 0.5 from CC
                    // resistance leave 0.3 of the full push.
                    double finalResistanceMultiplier = vanillaMultiplier * ccMultiplier;

                    // Suppress vanilla knockback from the hurt call; the push below is applied manually
                    double originalKb = 0.0;
                    // The base value is raised to 1.0 only around the hurt call and then restored.
                    // The resistance factor above was read before this override, so the manual
                    // push still uses the entity's real value.
                    if (kbAttr != null) {
                        originalKb = kbAttr.m_22115_();
                        kbAttr.m_22100_(1.0);
                    }

                    // Deals 6 damage even when the push below is fully resisted.
                    entity.m_6469_(customDamage, 6.0f);

                    if (kbAttr != null) {
                        kbAttr.m_22100_(originalKb);
                    }

                    if (finalResistanceMultiplier > 0) {
                        double distance = Math.sqrt(distanceSq);
                        // Proximity falls linearly from 1 at the centre to 0 at the edge, so an
                        // entity 2 blocks away gets 1 - 2/5 = 0.6.
                        double proximity = 1.0 - (distance / firstRadius);
                        Vec3 diff = entity.m_20182_().m_82546_(this.impactPos);
                        // An entity exactly on the impact point has no direction to normalise, so
                        // it is pushed straight up instead.
                        if (diff.m_82556_() == 0) diff = new Vec3(0, 0.1, 0);

                        double knockbackPower = 1.05;
                        // With proximity 0.6 and no resistance, the outward push has length 0.6 *
                        // 1.05 = 0.63.
                        Vec3 pushVector = diff.m_82541_().m_82490_(proximity * knockbackPower * finalResistanceMultiplier);
                        // The push is added to the current velocity, with an extra upward lift of
                        // proximity * 0.35, which is 0.21 in the example above.
                        entity.m_20256_(entity.m_20184_().m_82520_(pushVector.f_82479_, pushVector.f_82480_ + (proximity * 0.35 * finalResistanceMultiplier), pushVector.f_82481_));
                        entity.f_19812_ = true;
                    }

                    if (eternalFlameEffect != null) {
                        // Lasts 200 ticks at amplifier 1, is not ambient, and shows particles.
                        entity.m_7292_(new MobEffectInstance(eternalFlameEffect, 200, 1, false, true));
                    }
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        // Superclass movement still runs every tick, but the zeroed motion and disabled gravity
        // keep the parked bomb in place.
        super.m_8119_();

        if (!this.m_9236_().m_5776_() && this.impacted && this.impactPos != null) {
            // The tick in which the bomb lands already counts as 1, so the second blast fires on
            // the 40th tick counted from that one.
            this.delayTicks++;

            double maxSecondRadius = 8.0;

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                SimpleParticleType emberParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "emberparticle"));
                if (emberParticle != null && this.delayTicks < 40) {
                    // Shrinking, rotating ring of embers during the fuse
                    double currentRadius = maxSecondRadius * (1.0 - (this.delayTicks / 40.0));
                    int particlesPerTick = 12;
                    for (int i = 0; i < particlesPerTick; i++) {
                        // Twelve points sit 30 degrees apart, and each tick rotates them 0.2
                        // radians further so the ring appears to spin.
                        double angle = (2.0 * Math.PI * i / particlesPerTick) + (this.delayTicks * 0.2);
                        double px = this.impactPos.f_82479_ + (currentRadius * Math.cos(angle));
                        double py = this.impactPos.f_82480_ + 0.5;
                        double pz = this.impactPos.f_82481_ + (currentRadius * Math.sin(angle));
                        serverLevel.m_8767_(emberParticle, px, py, pz, 1, 0, 0, 0, 0);
                    }
                }
            }

            // This block runs only once, because the entity is removed at its end.
            if (this.delayTicks >= 40) {
                this.m_9236_().m_6263_(null, this.impactPos.f_82479_, this.impactPos.f_82480_, this.impactPos.f_82481_, SoundEvents.f_11913_, SoundSource.NEUTRAL, 2.0f, 0.5f);
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "explosiondiferentparticle"));
                    if (customParticle != null) {
                        serverLevel.m_8767_(customParticle, this.impactPos.f_82479_, this.impactPos.f_82480_ + 0.5, this.impactPos.f_82481_, 1, 0, 0, 0, 0);
                    }
                }

                AABB secondArea = new AABB(
                        this.impactPos.f_82479_ - maxSecondRadius, this.impactPos.f_82480_ - maxSecondRadius, this.impactPos.f_82481_ - maxSecondRadius,
                        this.impactPos.f_82479_ + maxSecondRadius, this.impactPos.f_82480_ + maxSecondRadius, this.impactPos.f_82481_ + maxSecondRadius
                );
                List<LivingEntity> secondTargets = this.m_9236_().m_45976_(LivingEntity.class, secondArea);
                // Uses the level's standard explosion damage source rather than the mod's custom
                // type, with the same projectile and owner credited.
                DamageSource explosionDamage = this.m_9236_().m_269111_().m_269036_(this, this.m_19749_());

                for (LivingEntity entity : secondTargets) {
                    double distSq = entity.m_20238_(this.impactPos);
                    if (distSq <= maxSecondRadius * maxSecondRadius) {
                        double vanillaKbResist = 0.0;
                        AttributeInstance kbAttr = entity.m_21051_(Attributes.f_22278_);
                        if (kbAttr != null) vanillaKbResist = kbAttr.m_22135_();
                        double vanillaMultiplier = Math.max(0.0, 1.0 - vanillaKbResist);

                        double ccResistValue = 0.0;
                        if (entity.m_21204_().m_22171_(EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
                            ccResistValue = entity.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
                        }
                        double ccMultiplier = Math.max(0.0, 1.0 - (ccResistValue / 1.5));

                        double finalResistanceMultiplier = vanillaMultiplier * ccMultiplier;

                        double originalKb = 0.0;
                        if (kbAttr != null) {
                            originalKb = kbAttr.m_22115_();
                            // This is the same temporary override as in the first blast, so the
                            // hurt call adds no knockback of its own on top of the manual push.
                            kbAttr.m_22100_(1.0);
                        }

                        // Deals 5 damage; this blast applies no mob effect.
                        entity.m_6469_(explosionDamage, 5.0f);

                        if (kbAttr != null) {
                            kbAttr.m_22100_(originalKb);
                        }

                        if (finalResistanceMultiplier > 0) {
                            double dist = Math.sqrt(distSq);
                            // An entity 4 blocks away gets 1 - 4/8 = 0.5.
                            double proximity = 1.0 - (dist / maxSecondRadius);
                            Vec3 diff = entity.m_20182_().m_82546_(this.impactPos);
                            if (diff.m_82556_() == 0) diff = new Vec3(0, 0.1, 0);

                            double massiveKnockback = 5.0;
                            // With proximity 0.5 and no resistance, the push has length 0.5 * 5 =
                            // 2.5, and the lift below adds 0.5 * 1.6 = 0.8 upward.
                            Vec3 push = diff.m_82541_().m_82490_(proximity * massiveKnockback * finalResistanceMultiplier);
                            entity.m_20256_(entity.m_20184_().m_82520_(push.f_82479_, push.f_82480_ + (proximity * 1.6 * finalResistanceMultiplier), push.f_82481_));
                            entity.f_19812_ = true;
                        }
                    }
                }
                // Removing the bomb here ends the fuse cycle.
                this.m_146870_();
            }
        }
    }
}
