package net.mcreator.emberandicicle.block.entity;

import net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Animated block entity of the magma barrier. Its animation follows the block's ANIMATION state,
 * which it only reads: the block alone moves that state on.
 */
public class AncientMagmaBlockBarrierTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public AncientMagmaBlockBarrierTileEntity(BlockPos pos, BlockState state) {
		// Needs the block entity type already registered when this is built.
		super(EmberAndIcicleModBlockEntities.ANCIENT_MAGMA_BLOCK_BARRIER.get(), pos, state);
	}

	private PlayState predicate(AnimationState<AncientMagmaBlockBarrierTileEntity> event) {
		// Read on every call, so a stage the block sets shows at the next animation update.
		int stage = this.m_58900_().m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION);
		// Stage 0 is the rest pose; a later stage plays its clip once and holds the last frame.
		if (stage == 0)
			return PlayState.STOP;
		// Clip names follow the stage: stage 3 plays animation3, so the model's animation file
		// needs one clip per stage above 0.
		return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation" + stage));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition time 0: a stage change snaps to the new clip with no blend.
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
