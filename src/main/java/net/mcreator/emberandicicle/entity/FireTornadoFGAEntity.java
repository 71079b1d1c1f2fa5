/*
 * Defines a short-lived, damage-proof whirlwind mob animated through GeckoLib. On the server, each
 * update increments an age counter and plays a sound on the first count. It then steers the mob
 * horizontally toward the nearest player within 32 blocks, and flings nearby living entities
 * toward its centre and upward, damaging them on every fifth count. The mob removes itself when
 * the count reaches 160. Texture and animation names are kept in synced entity data, and the
 * single animation controller always loops one idle clip.
 */
package net.mcreator.emberandicicle.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FireTornadoFGAEntity extends PathfinderMob implements GeoEntity {
    /**
     * Both synced string keys get their starting values ("undefined" and the default texture name)
     * in the data-definition override below, alongside the parent's entries.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(FireTornadoFGAEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FireTornadoFGAEntity.class, EntityDataSerializers.f_135030_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public String animationprocedure = "empty";
    
    /**
     * Incremented only on the server, so it stays 0 on clients; it drives the one-time sound, the
     * five-update damage cadence and the 160-count lifetime.
     */
    private int ageTicks = 0;

    /**
     * The packet contents are not read; the entity is rebuilt from the registered type alone.
     */
    public FireTornadoFGAEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(EmberAndIcicleModEntities.FIRE_TORNADO_FGA.get(), world);
    }

    public FireTornadoFGAEntity(EntityType<FireTornadoFGAEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "fgafiretornadotexture");
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false for every source and amount means incoming damage never lowers its
        // health, so the age limit is what ends it.
        return false;
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {
    }

    @Override
    protected void m_6138_() {
    }

    /**
     * Accepts any living entity, including players, except instances of this class and the three
     * other listed classes, so the pull skips those types.
     */
    private boolean isValidTarget(Entity e) {
        return e instanceof LivingEntity 
            && !(e instanceof FireGargoyleEntity) 
            && !(e instanceof FireTornadoFGAEntity)
            && !(e instanceof AFGmeteorEntity)
            && !(e instanceof MagmaGargoyleBallEntity);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
        // Age counting, steering, pulling and damage all run only on the non-client side.
        if (!this.m_9236_().m_5776_()) {
            ageTicks++;
            // The sound fires once, when the counter first reaches 1; the null check skips it if
            // no sound is registered under that id.
            if (ageTicks == 1) {
                SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "fgfiretornado"));
                if (sound != null) this.m_5496_(sound, 3.0f, 1.0f);
            }

            // Returning right after removal skips steering and pulling on the final update. Damage
            // therefore lands at ages 5, 10 … 155, which is 31 hits of 10 for an entity caught the
            // whole time.
            if (ageTicks >= 160) {
                this.m_146870_();
                return;
            }

            // Drift horizontally towards the nearest player
            Player target = this.m_9236_().m_45930_(this, 32.0);
            if (target != null) {
                // The offset is normalised in three dimensions before scaling, so vertical
                // separation reduces horizontal speed. For example, an offset of (3, 0, 4) becomes
                // (0.6, 0, 0.8), and after scaling by 0.15 gives x 0.09 and z 0.12; the mob's own
                // vertical velocity is kept.
                Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.15);
                this.m_20334_(dir.f_82479_, this.m_20184_().f_82480_, dir.f_82481_);
            }

            // Pull nearby entities towards the center and lift them up
            AABB hitbox = this.m_20191_().m_82400_(5.0D);
            List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, hitbox, this::isValidTarget);

            for (LivingEntity e : entities) {
                double dX = this.m_20185_() - e.m_20185_();
                double dZ = this.m_20189_() - e.m_20189_();
                // Horizontal speed grows with distance from the centre and vertical speed is
                // fixed. For example, a victim 2 blocks west with dZ 0 gets velocity (0.6, 0.8,
                // 0). The previous velocity is replaced, not added to, on every update.
                e.m_20334_(dX * 0.3, 0.8, dZ * 0.3);
                // Checked inside the loop, so on ages divisible by 5 every entity in range is hit
                // once for 10.
                if (ageTicks % 5 == 0) {
                    e.m_6469_(this.m_269291_().m_269333_(this), 10.0f);
                }
            }
        }
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 100.0D);
        return builder;
    }

    private PlayState movementPredicate(AnimationState event) {
        return event.setAndContinue(RawAnimation.begin().thenLoop("isidlee"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "movement", 0, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }
}
