/*
 * Runs on each living-entity tick. For 22 mod entity types, it moves a pending animation name from
 * each entity's synced value into its animationprocedure field. The string "undefined" marks
 * "nothing pending". When the value read differs from it, setAnimation("undefined") is called and
 * the read value is stored in animationprocedure. Every type gets its own copy of the same block,
 * so adding a type means adding another block with the same read, compare, reset and store steps.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.mcreator.emberandicicle.entity.AncientFlameCircleEntity;
import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.mcreator.emberandicicle.entity.CryolasershotprojectileEntity;
import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.entity.FGAMagmaBeamEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleGuardianEntity;
import net.mcreator.emberandicicle.entity.FireTornadoFGAEntity;
import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.mcreator.emberandicicle.entity.ISHighspikeatkEntity;
import net.mcreator.emberandicicle.entity.ISIceBeamATKEntity;
import net.mcreator.emberandicicle.entity.ISMissileProjectileEntity;
import net.mcreator.emberandicicle.entity.ISSpikeBombProjectileEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.entity.IcesentinelplacestatueEntity;
import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.mcreator.emberandicicle.entity.MagmaGargoyleBallEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus argument, the annotation subscribes this class to the default game event bus, which
 * is where living tick events are posted.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The event check protects the getEntity() calls that follow. A null entity would already
		// fail every instanceof test, so the entity check only skips those tests early.
		if (event != null && event.getEntity() != null) {
			// These are separate ifs, not an else-if chain. Every type test is evaluated for every
			// ticking entity, even after one has already matched.
			if (event.getEntity() instanceof IronRollerEntity) {
				IronRollerEntity entity = (IronRollerEntity) event.getEntity();
				// getSyncedAnimation() must not return null, because equals is called on its
				// result.
				String animation = entity.getSyncedAnimation();
				// For example, if the value read is "attack", animationprocedure becomes "attack"
				// and setAnimation("undefined") is called. On a tick where the value read is
				// "undefined", the block is skipped and animationprocedure keeps "attack".
				if (!animation.equals("undefined")) {
					// The reset runs before the field write, but the write uses the local value
					// already read, so swapping these two lines would not change what
					// animationprocedure receives.
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FlameImpEntity) {
				FlameImpEntity entity = (FlameImpEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// The tested value comes from a living tick event, so this fireball type goes through
			// the same handoff as the mob types; nothing here treats projectiles differently.
			if (event.getEntity() instanceof FlameImpFireballEntity) {
				FlameImpFireballEntity entity = (FlameImpFireballEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof EmberEffigyEntity) {
				EmberEffigyEntity entity = (EmberEffigyEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof MagmaGargoyleBallEntity) {
				MagmaGargoyleBallEntity entity = (MagmaGargoyleBallEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FireGargoyleEntity) {
				FireGargoyleEntity entity = (FireGargoyleEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// AFGmeteorEntity and the two types after it are handled exactly like the gargoyle
			// above. Each needs its own block because getSyncedAnimation is called on the concrete
			// cast type.
			if (event.getEntity() instanceof AFGmeteorEntity) {
				AFGmeteorEntity entity = (AFGmeteorEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FGAMagmaBeamEntity) {
				FGAMagmaBeamEntity entity = (FGAMagmaBeamEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FireTornadoFGAEntity) {
				FireTornadoFGAEntity entity = (FireTornadoFGAEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FireGargoyleGuardianEntity) {
				FireGargoyleGuardianEntity entity = (FireGargoyleGuardianEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof IceSentinelEntity) {
				IceSentinelEntity entity = (IceSentinelEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// The spike-bomb, missile and ice-beam blocks that follow copy the same steps. A
			// mistake in one copy, such as a missing reset, would affect only that type.
			if (event.getEntity() instanceof ISSpikeBombProjectileEntity) {
				ISSpikeBombProjectileEntity entity = (ISSpikeBombProjectileEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ISMissileProjectileEntity) {
				ISMissileProjectileEntity entity = (ISMissileProjectileEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ISIceBeamATKEntity) {
				ISIceBeamATKEntity entity = (ISIceBeamATKEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof AncientFlameCircleEntity) {
				AncientFlameCircleEntity entity = (AncientFlameCircleEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ISHighspikeatkEntity) {
				ISHighspikeatkEntity entity = (ISHighspikeatkEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// EmberStatueEntity uses the same "undefined" sentinel. The comparison is an exact,
			// case-sensitive string match, so any other spelling counts as a pending animation.
			if (event.getEntity() instanceof EmberStatueEntity) {
				EmberStatueEntity entity = (EmberStatueEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CryoAerialWatcherEntity) {
				CryoAerialWatcherEntity entity = (CryoAerialWatcherEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CryolasershotprojectileEntity) {
				CryolasershotprojectileEntity entity = (CryolasershotprojectileEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CryosAutomatonEntity) {
				CryosAutomatonEntity entity = (CryosAutomatonEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CryosExecutionerEntity) {
				CryosExecutionerEntity entity = (CryosExecutionerEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// This is the last block. A type added after it needs the full set of steps, including
			// the string comparison, or a sentinel value would be copied into animationprocedure.
			if (event.getEntity() instanceof IcesentinelplacestatueEntity) {
				IcesentinelplacestatueEntity entity = (IcesentinelplacestatueEntity) event.getEntity();
				String animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
		}
	}
}
