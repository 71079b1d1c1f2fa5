/*
 * Defines a barrier block that cannot be mined and is drawn by its block entity's renderer. Entity
 * contact runs a collision procedure, and the block can dissolve in a chain. A scheduled tick
 * reads a chain stage from the block entity's persistent data. At stage 1 it hands stage 1 to each
 * adjacent idle barrier, sets that barrier's animation and schedules its tick, then moves itself
 * to stage 2. At stage 2 it removes itself.
 */
package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.mcreator.emberandicicle.procedures.MagmabarrierblockEntityCollidesInTheBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientMagmaBlockBarrierBlock extends BaseEntityBlock implements EntityBlock {

	/**
	 * Animation stage from 0 to 2; 0 marks a barrier the chain has not yet reached, and the tick
	 * sets 1 when it arrives.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 2);
	public AncientMagmaBlockBarrierBlock() {
		// Hardness -1 prevents mining, and the huge resistance survives explosions; it also emits
		// light 10, doesn't hide neighbor faces, ignores pistons and never conducts redstone.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(new ForgeSoundType(1.0f,1.0f
					,()-> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:openmagmabarrier")),
					()-> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.ancient_debris.step")),
					()-> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")),
					()-> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:openmagmabarrier")),
					()-> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:openmagmabarrier"))))
				.m_60913_(-1.0f, 3600000f).m_60953_(s -> 10).m_60955_().m_278166_(PushReaction.IGNORE).m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true)
				.m_60924_((bs, br, bp) -> false));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// Rendered through the animated block entity renderer instead of a static block model.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// The tick depends on this block entity to hold chain_stage.
		return ((BlockEntityType<?>) EmberAndIcicleModBlockEntities.ANCIENT_MAGMA_BLOCK_BARRIER.get())
			.m_155264_(blockPos, blockState);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Light passing through loses 5 levels.
		return 5;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ANIMATION);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Placement context is ignored, so a new barrier always starts at ANIMATION 0.
		return this.m_49966_();
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Loot-table drops take priority; only when the table yields nothing does the block drop
		// one copy of itself.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if(!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// The same procedure also runs from stepOn below, so standing on top and being inside the
		// block trigger it alike.
		MagmabarrierblockEntityCollidesInTheBlockProcedure.execute(world, entity);
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		MagmabarrierblockEntityCollidesInTheBlockProcedure.execute(world, entity);
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(state, world, pos, random);
		BlockEntity be = world.m_7702_(pos);
		if (be != null) {
			// getInt yields 0 for a missing key, so a barrier that was never given a stage does
			// nothing on tick.
			int stage = be.getPersistentData().m_128451_("chain_stage");

			// Example: a barrier at stage 1 with two idle neighbors gives both stage 1 with a tick
			// in 5 game ticks, and 5 game ticks later it ticks at stage 2 and is removed.
			if (stage == 1) {
				for (Direction dir : Direction.values()) {
					BlockPos neighborPos = pos.m_121945_(dir);
					BlockState neighborState = world.m_8055_(neighborPos);
					// Only idle barriers are taken, so a block already reached is never queued
					// again, and the chain stops when no idle neighbors remain.
					if (neighborState.m_60734_() == this && neighborState.m_61143_(ANIMATION) == 0) {
						world.m_7731_(neighborPos, neighborState.m_61124_(ANIMATION, 1), 3);
						BlockEntity neighborBe = world.m_7702_(neighborPos);
						if (neighborBe != null) {
							neighborBe.getPersistentData().m_128405_("chain_stage", 1);
						}
						world.m_186460_(neighborPos, this, 5);
					}
				}

				be.getPersistentData().m_128405_("chain_stage", 2);
				world.m_186460_(pos, this, 5);

			} else if (stage == 2) {
				// Passing false removes the block without dropping items.
				world.m_46961_(pos, false);
			}
		}
	}
}
