/*
 * Implements a thrown bomb that, on its first server-side hit, stops in place and acts as a
 * five-block cold vortex for 40 more ticks. m_6532_ records impactPos and sets impacted. It stops
 * motion and gravity, plays the sound and burst particle, and applies one round of 3.0 cryo damage
 * plus the cryo effect to living entities in range. m_8119_ then reads that shared state each
 * tick. It draws a rotating particle ring, reapplies the effect, pulls targets toward the centre
 * and discards the entity once delayTicks reaches 40.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CryosVortexBombProjectileEntity extends ThrowableItemProjectile {
    /**
     * Set only on the server at first impact; it turns later hits into no-ops, switches the item
     * returned by m_7881_ and enables the vortex branch in m_8119_.
     */
    private boolean impacted = false;
    /**
     * Counts vortex ticks after impact; it drives the ring rotation and ends the vortex at 40.
     */
    private int delayTicks = 0;
    /**
     * Hit location from the HitResult; null until impact, and m_8119_ skips the vortex while it is
     * null.
     */
    private Vec3 impactPos = null;

    public CryosVortexBombProjectileEntity(EntityType<? extends ThrowableItemProjectile> type, Level world) {
        super((EntityType) type, world);
    }

    public CryosVortexBombProjectileEntity(Level world, LivingEntity entity) {
        super((EntityType) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryos_vortex_bomb_projectile")), entity, world);
    }

    /**
     * The packet is not read; the type is looked up by registry name just as in the thrower
     * constructor.
     */
    public CryosVortexBombProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
        super((EntityType) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ember_and_icicle", "cryos_vortex_bomb_projectile")), world);
    }

    protected Item m_7881_() {
        // After impact the item becomes Items.f_41852_ instead of the bomb, which is looked up by
        // registry name on each call.
        if (impacted) {
            return Items.f_41852_;
        }
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ember_and_icicle", "cryos_vortex_bomb"));
    }

    @Override
    protected void m_6532_(HitResult result) {
        // Makes the hit logic run once; without it any later contact during the vortex would
        // repeat the damage, sound and particles.
        if (impacted) {
            return;
        }
        super.m_6532_(result);
        if (!m_9236_().m_5776_()) {
            impactPos = result.m_82450_();
            impacted = true;
            // Zero velocity and no gravity park the entity at the hit point, so the vortex stays
            // centred there while the entity keeps ticking.
            m_20256_(Vec3.f_82478_);
            m_20242_(true);
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "ismissileexplosion"));
            // Sound and particle are simply skipped when their registry lookup yields null.
            if (sound != null) {
                m_9236_().m_6263_(null, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, sound, SoundSource.NEUTRAL, 2.0F, 1.0F);
            }
            if (m_9236_() instanceof ServerLevel serverLevel) {
                SimpleParticleType particle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "iceexplomparticlebig"));
                if (particle != null) {
                    serverLevel.m_8767_(particle, impactPos.f_82479_, impactPos.f_82480_ + 0.5, impactPos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
            double radius = 5.0;
            // A box query with half size 5, then the squared-distance test below keeps only the
            // sphere: an entity offset (4, 4, 4) is inside the box but 48 > 25, so it is left out.
            AABB area = new AABB(impactPos.f_82479_ - radius, impactPos.f_82480_ - radius, impactPos.f_82481_ - radius, impactPos.f_82479_ + radius, impactPos.f_82480_ + radius, impactPos.f_82481_ + radius);
            List<LivingEntity> found = m_9236_().m_45976_(LivingEntity.class, area);
            ResourceKey<DamageType> damageKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage"));
            // Uses the registered cryo_damage type, with this projectile as the direct source and
            // m_19749_ as the causing entity.
            DamageSource cryoDamage = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageKey), this, m_19749_());
            MobEffect cryoEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ember_and_icicle", "cryo_effect"));
            for (LivingEntity target : found) {
                if (target.m_20238_(impactPos) <= radius * radius) {
                    double originalKB = 0;
                    // The knockback-resistance base is raised to 1.0 only around the damage call
                    // and then restored, so the hit deals damage without a knockback push and the
                    // target keeps its own stat afterwards.
                    AttributeInstance kbResistAttr = target.m_21051_(Attributes.f_22278_);
                    if (kbResistAttr != null) {
                        originalKB = kbResistAttr.m_22115_();
                        kbResistAttr.m_22100_(1.0);
                    }
                    target.m_6469_(cryoDamage, 3.0F);
                    if (kbResistAttr != null) {
                        kbResistAttr.m_22100_(originalKB);
                    }
                    if (cryoEffect != null) {
                        // 12 * 20 = 240 ticks at amplifier 1; m_8119_ reapplies the same effect
                        // every tick while the target stays in range.
                        target.m_7292_(new MobEffectInstance(cryoEffect, 12 * 20, 1, false, true));
                    }
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // impacted is only ever set on the server, so client copies never run the vortex.
        if (!m_9236_().m_5776_() && impacted && impactPos != null) {
            delayTicks++;
            double radius = 5.0;
            if (m_9236_() instanceof ServerLevel serverLevel) {
                int count = 8;
                for (int i = 0; i < count; i++) {
                    // Eight points 2π/8 apart, rotated 0.3 rad per tick; at delayTicks 10, point 0
                    // sits at angle 3.0.
                    double angle = 2 * Math.PI * i / count + delayTicks * 0.3;
                    double px = impactPos.f_82479_ + radius * Math.cos(angle);
                    double py = impactPos.f_82480_ + 0.5;
                    double pz = impactPos.f_82481_ + radius * Math.sin(angle);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, px, py, pz, 1, 0.0, 0.1, 0.0, 0.0);
                }
            }
            AABB area = new AABB(impactPos.f_82479_ - radius, impactPos.f_82480_ - radius, impactPos.f_82481_ - radius, impactPos.f_82479_ + radius, impactPos.f_82480_ + radius, impactPos.f_82481_ + radius);
            List<LivingEntity> targets = m_9236_().m_45976_(LivingEntity.class, area);
            MobEffect cryoEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ember_and_icicle", "cryo_effect"));
            for (LivingEntity target : targets) {
                if (target.m_20238_(impactPos) <= radius * radius) {
                    if (cryoEffect != null) {
                        target.m_7292_(new MobEffectInstance(cryoEffect, 12 * 20, 1, false, true));
                    }

                    // Combine vanilla and custom CC resistances (multiplicative)
                    double vanillaRes = 0.0;
                    AttributeInstance vanillaAttr = target.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_);
                    if (vanillaAttr != null) {
                        vanillaRes = vanillaAttr.m_22135_(); // 0.0 to 1.0 (0.5 = half)
                    }
                    // A vanilla resistance of 1.0 or more gives zero pull.
                    double vanillaPull = Math.max(0.0, 1.0 - vanillaRes);

                    double customRes = 0.0;
                    if (target.m_21204_().m_22171_(EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
                        customRes = target.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
                    }
                    // Custom resistance is measured against 1.5, so 1.5 or more means no pull;
                    // 0.75 gives 1 - 0.5 = 0.5.
                    double customPull = Math.max(0.0, 1.0 - customRes / 1.5);

                    // Vanilla 0.5 and custom 0.75 give 0.5 * 0.5 = 0.25, so the horizontal pull is
                    // 0.025 and the lift is 0.0125 per tick.
                    double finalPull = vanillaPull * customPull;
                    if (finalPull <= 0.0) continue; // Immune

                    Vec3 toCenter = impactPos.m_82546_(target.m_20182_());
                    // A squared length above 0.1 (about 0.32 blocks) skips targets at the centre,
                    // where the direction to normalize is near zero.
                    if (toCenter.m_82556_() > 0.1) {
                        toCenter = toCenter.m_82541_();
                        double pullStrength = 0.10 * finalPull;
                        double verticalPull = 0.05 * finalPull;
                        // Adds to the current velocity rather than replacing it, so the pull
                        // builds up over successive ticks.
                        target.m_20256_(target.m_20184_().m_82520_(toCenter.f_82479_ * pullStrength, verticalPull, toCenter.f_82481_ * pullStrength));
                        // Marking f_19812_ sends the changed motion to clients, and m_183634_
                        // keeps the added lift from building up fall distance.
                        target.f_19812_ = true;
                        target.m_183634_();
                    }
                }
            }

            // After 40 vortex ticks, about two seconds at 20 ticks per second, m_146870_ removes
            // the entity.
            if (delayTicks >= 40) {
                m_146870_();
            }
        }
    }
}
