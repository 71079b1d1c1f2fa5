/*
 * An arrow-based slash whose m_8119_ override, after the superclass step, draws a row of particles
 * and, unless m_5776_ reports true, scans a box for living entities other than its owner. Each
 * such entity is damaged once per projectile, tracked by UUID in damagedTargets. It is also pushed
 * along the slash's horizontal motion on every scan that finds it, and less so with crowd-control
 * resistance. The static shoot overloads build, aim and spawn the projectile and play a sound.
 */
package net.mcreator.emberandicicle.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The _interface value keeps ItemSupplier only on the client, matching the client-only m_7846_
 * below.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class WindSlashEdgeEntity extends AbstractArrow implements ItemSupplier {

    /**
     * One stack shared by every instance, created when the class loads.
     */
    public static final ItemStack PROJECTILE_ITEM = new ItemStack((ItemLike) EmberAndIcicleModItems.GEMOF_ACCELERATION.get());
    /**
     * Entries are never removed, so each target takes the 3.0 damage at most once while the push
     * still repeats.
     */
    private final Set<UUID> damagedTargets = new HashSet<>();

    /**
     * The packet argument is not read; the type is always WIND_SLASH_EDGE.
     */
    public WindSlashEdgeEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(EmberAndIcicleModEntities.WIND_SLASH_EDGE.get(), world);
        m_20242_(true);
    }

    public WindSlashEdgeEntity(EntityType<? extends WindSlashEdgeEntity> type, Level world) {
        super(type, world);
        m_20242_(true);
    }

    public WindSlashEdgeEntity(EntityType<? extends WindSlashEdgeEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        m_20242_(true);
    }

    public WindSlashEdgeEntity(EntityType<? extends WindSlashEdgeEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
        m_20242_(true);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @OnlyIn(Dist.CLIENT)
    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;
    }

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level world = m_9236_();
        Entity owner = m_19749_();

        // Once f_19797_ exceeds 15, m_146870_ is called and nothing below runs, so that call draws
        // no particles and hits nobody.
        if (this.f_19797_ > 15) {
            m_146870_();
            return;
        }

        // Aesthetics
        if (world instanceof ServerLevel serverLevel) {
            // If nothing is registered under this name, only the particles are skipped; the hit
            // scan still runs.
            SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "windrollparticle"));
            if (customParticle != null) {
                Vec3 rightVec = m_20184_().m_82537_(new Vec3(0, 1, 0)).m_82541_();
                // w takes -1.0, -0.5, 0.0, 0.5 and 1.0, so five particles spread along rightVec,
                // each 0.5 higher than the projectile.
                for (double w = -1.0; w <= 1.0; w += 0.5) {
                    Vec3 p = m_20182_().m_82549_(rightVec.m_82490_(w));
                    serverLevel.m_8767_(customParticle, p.f_82479_, p.f_82480_ + 0.5, p.f_82481_, 1, 0.1, 0.1, 0.1, 0);
                }
            }
        }

        if (!world.m_5776_()) {
            AABB slashHitbox = this.m_20191_().m_82377_(1.5, 0.5, 1.5);
            // Only LivingEntity instances pass, so the cast to targetLiving below holds.
            List<Entity> targets = world.m_6443_(Entity.class, slashHitbox, e -> e instanceof LivingEntity);

            Vec3 slashMotion = this.m_20184_();

            for (Entity t : targets) {
                if (t == owner) continue;
                // Also skips another object carrying the owner's UUID; with no owner, nothing is
                // skipped.
                if (owner != null && t.m_20148_().equals(owner.m_20148_())) continue; 

                LivingEntity targetLiving = (LivingEntity) t;
                if (!damagedTargets.contains(targetLiving.m_20148_())) {
                    // owner is named as the source entity and may be null.
                    DamageSource magicDmg = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
                            .m_246971_(DamageTypes.f_268515_), owner);
                    targetLiving.m_6469_(magicDmg, 3.0F);
                    damagedTargets.add(targetLiving.m_20148_());
                }

                // Stays 0.0, which gives a full push, when CCRESISTANCE is null or the m_22171_
                // check fails.
                double ccRes = 0.0;
                Attribute attr = (Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get();
                if (attr != null && targetLiving.m_21204_().m_22171_(attr)) {
                    ccRes = targetLiving.m_21133_(attr);
                }
                
                // Push strength shrinks with crowd-control resistance; at 1.5 or more there is no push.
                double multiplier = Math.max(0.0, (1.5 - ccRes) / 1.5);
                
                // Examples: ccRes 0.75 gives (1.5 - 0.75) / 1.5 = 0.5, while a negative ccRes such
                // as -1.5 gives 2.0, a stronger push than normal.
                if (multiplier > 0.0) {
                    // Slash x 1.0 with multiplier 0.5 gives 0.45; y is fixed at 0.05 whatever the
                    // slash does.
                    targetLiving.m_20334_(slashMotion.f_82479_ * 0.9 * multiplier, 0.05, slashMotion.f_82481_ * 0.9 * multiplier);
                    targetLiving.f_19789_ = 0; // Cancel fall distance
                    targetLiving.f_19864_ = true; 
                }
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        m_146870_();
    }

    /**
     * Empty, so superclass entity-hit handling never runs; all entity effects come from the box
     * scan.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
    }

    public static WindSlashEdgeEntity shoot(Level world, LivingEntity entity, RandomSource source) {
        // Defaults are power 0.4, damage 3 and knockback 0; the full overload doubles power, so
        // m_6686_ receives 0.8.
        return shoot(world, entity, source, 0.4f, 3, 0);
    }

    public static WindSlashEdgeEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
        // pullingPower 1.0 matches the default overload; 0.5 yields 0.2, sent on as 0.4.
        return shoot(world, entity, source, pullingPower * 0.4f, 3, 0);
    }

    public static WindSlashEdgeEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
        WindSlashEdgeEntity entityarrow = new WindSlashEdgeEntity(EmberAndIcicleModEntities.WIND_SLASH_EDGE.get(), entity, world);
        entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
        entityarrow.m_20225_(true);
        entityarrow.m_36762_(false);
        entityarrow.m_36781_(damage);
        entityarrow.m_36735_(knockback);
        world.m_7967_(entityarrow);
        world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:windslashshot")), SoundSource.PLAYERS, 1.5f, 1.2f);
        return entityarrow;
    }

    public static WindSlashEdgeEntity shoot(LivingEntity entity, LivingEntity target) {
        WindSlashEdgeEntity entityarrow = new WindSlashEdgeEntity(EmberAndIcicleModEntities.WIND_SLASH_EDGE.get(), entity, entity.m_9236_());
        double dx = target.m_20185_() - entity.m_20185_();
        // Absolute height, not a difference: the projectile's own m_20186_() is subtracted when
        // aiming below.
        double dy = target.m_20186_() + target.m_20192_() - 1.1;
        double dz = target.m_20189_() - entity.m_20189_();
        // Horizontal distance adds lift: dx 3 and dz 4 give hypot 5, raising the aim by 5 * 0.2 =
        // 1.0.
        entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 0.8f, 12.0F);
        entityarrow.m_20225_(true);
        entityarrow.m_36781_(3);
        entityarrow.m_36735_(0);
        entityarrow.m_36762_(false);
        entity.m_9236_().m_7967_(entityarrow);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:windslashshot")), SoundSource.PLAYERS, 1.5f, 1.2f);
        return entityarrow;
    }
}
