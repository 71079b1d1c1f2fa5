/*
 * Defines a flying mob that ignores damage, pushing, fall damage and despawning, animated through
 * GeckoLib as a beam visual. Beam length, beam pitch, texture, an animation name and a SHOOT flag
 * are stored in synced entity data, with defaults set in m_8097_, so values written on the server
 * reach clients. Only the texture is also saved to and loaded from NBT. Gravity is forced off both
 * by the m_20242_ override and again after every m_8107_ step. Two controllers run together: one
 * always loops the beam animation, and the other plays whatever name is in animationprocedure.
 */
package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FGAMagmaBeamEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Each synced key needs a default registered in m_8097_ before its getter or setter is used.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(FGAMagmaBeamEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(FGAMagmaBeamEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FGAMagmaBeamEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Float> DATA_BEAM_LENGTH = SynchedEntityData.m_135353_(FGAMagmaBeamEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Float> DATA_BEAM_PITCH = SynchedEntityData.m_135353_(FGAMagmaBeamEntity.class, EntityDataSerializers.f_135029_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * A local, unsynced name read by procedurePredicate; "empty" means no procedure animation.
	 */
	public String animationprocedure = "empty";

	public FGAMagmaBeamEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EmberAndIcicleModEntities.FGA_MAGMA_BEAM.get(), world);
	}

	public FGAMagmaBeamEntity(EntityType<FGAMagmaBeamEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
		m_21530_();
		// FlyingMoveControl with max turn 10 and hovering enabled, paired with the
		// FlyingPathNavigation from m_6037_, lets the mob move through the air.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);

	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// This default texture stays until setTexture or an NBT load replaces it.
		this.f_19804_.m_135372_(TEXTURE, "magmabeangargoyleatktexture");
		// Length 1.0 and pitch 0.0 hold until setBeamLength or setBeamPitch is called.
		this.f_19804_.m_135372_(DATA_BEAM_LENGTH, 1.0f);
		this.f_19804_.m_135372_(DATA_BEAM_PITCH, 0.0f);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public void setBeamLength(float length) {
		this.f_19804_.m_135381_(DATA_BEAM_LENGTH, length);
	}
	public float getBeamLength() {
		return this.f_19804_.m_135370_(DATA_BEAM_LENGTH);
	}
	public void setBeamPitch(float pitch) {
        this.f_19804_.m_135381_(DATA_BEAM_PITCH, pitch);
    }
    public float getBeamPitch() {
        return this.f_19804_.m_135370_(DATA_BEAM_PITCH);
    }

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// The Forge spawn packet makes clients build the entity through the PlayMessages
		// constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Never removed for being far from players.
		return false;
	}

	@Override
	public boolean m_142535_(float l, float d, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Rejects every damage source, so the mob's health never drops from hits.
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

	/**
	 * Empty push handlers, together with the false returns above, mean it neither pushes others
	 * nor is pushed.
	 */
	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The texture is only restored when the key exists, so tags without it keep the default.
		if (compound.m_128441_("Texture")) {
			this.setTexture(compound.m_128461_("Texture"));
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A scale factor of 1 leaves the type's dimensions unchanged; changing it resizes the
		// hitbox.
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	  @Override
	    public void m_20242_(boolean ignored) {
	        // Whatever argument is passed, gravity stays disabled.
	        super.m_20242_(true);
	    }

	    @Override
	    public void m_8107_() {
	        super.m_8107_();
	        // Keep gravity disabled on every AI step
	        this.m_20242_(true);
	    }


	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Default mob attributes plus two overrides, set to 100 and 0.3.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
			// Loops constantly whatever the entity is doing.
			return event.setAndContinue(RawAnimation.begin().thenLoop("FGATKmagmabeanloop"));
	}

	/**
	 * The last name procedurePredicate saw, used to detect changes.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// With prevAnim "empty" and animationprocedure set to "attack", the name differs, so the
		// controller is reset and "attack" plays. Later frames do nothing while it runs. Once the
		// controller stops, it is given the same animation again for as long as the name stays
		// non-empty.
		if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
				|| (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 0, so animation switches are instant.
		data.add(new AnimationController<>(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	/**
	 * Synced name, separate from animationprocedure, which is the field procedurePredicate reads.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
