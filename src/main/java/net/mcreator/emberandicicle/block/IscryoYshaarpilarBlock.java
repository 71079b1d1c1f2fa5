/*
 * A block with a horizontal facing and an animation stage from 0 to 3, backed by a block entity
 * whose persistent data holds a tick counter. A server-side click in stage 0 appends "Y" to the
 * PuzzleSequence string of the first terminal block found nearby, moves the pillar to stage 1,
 * resets PillarTicks and schedules a tick. Each scheduled tick clears two kinds of block from the
 * three positions above. In stage 1 it also counts ticks, plays a sound at 15 and moves to stage 2
 * at 16; otherwise it schedules itself again.
 */
package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class IscryoYshaarpilarBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * Stage 0 is idle and accepts a click, stage 1 counts ticks, and stage 2 follows after 16
	 * ticks; no shown code sets 3 or returns to 0.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public IscryoYshaarpilarBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1f, 3600000f).m_60955_());
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// With ENTITYBLOCK_ANIMATED the plain block model is not drawn, so what is seen depends on
		// the block entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return ((BlockEntityType<?>) EmberAndIcicleModBlockEntities.ISCRYO_YSHAARPILAR.get()).m_155264_(pos, state);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Shape coordinates are in sixteenths of a block, so a height of 37.9 rises more than two
		// blocks above this position.
		return m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 37.9D, 16.0D);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or setting them on a state fails.
		builder.m_61104_(new Property[] {ANIMATION, FACING});
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return (BlockState) this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// For example, CLOCKWISE_90 turns a NORTH facing into EAST.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// The client only reports success; the server changes the state, and flag 3 sends it to
		// clients.
		if (world.m_5776_())
			return InteractionResult.SUCCESS;

		int animVal = state.m_61143_(ANIMATION);
		// Only stage 0 reacts, so repeated clicks while the pillar animates change nothing.
		if (animVal == 0) {
			// Append "Y" to the puzzle sequence of the first nearby terminal
			int radius = 12;
			BlockPos p1 = pos.m_7918_(-radius, -radius, -radius);
			BlockPos p2 = pos.m_7918_(radius, radius, radius);
			// This scans 25 × 25 × 25 = 15625 positions. The break runs at the first terminal
			// block even when it has no block entity or already holds Y, so at most one terminal
			// is changed.
			for (BlockPos cp : BlockPos.m_121940_(p1, p2)) {
				if (world.m_8055_(cp).m_60734_() instanceof IsterminalcryoblockBlock) {
					BlockEntity terminal = world.m_7702_(cp);
					if (terminal != null) {
						CompoundTag nbt = terminal.getPersistentData();
						// A missing key reads as an empty string. The contains check keeps Y from
						// being added twice: "AB" becomes "ABY", and later clicks leave it
						// unchanged.
						String seq = nbt.m_128461_("PuzzleSequence");
						if (!seq.contains("Y")) {
							nbt.m_128359_("PuzzleSequence", seq + "Y");
							terminal.m_6596_();
						}
					}
					break;
				}
			}

			world.m_7731_(pos, (BlockState) state.m_61124_(ANIMATION, 1), 3);
			BlockEntity be = world.m_7702_(pos);
			if (be != null) {
				// Resetting to 0 before the first scheduled tick makes the counter start fresh on
				// every activation.
				be.getPersistentData().m_128405_("PillarTicks", 0);
			}
			world.m_186460_(pos, this, 1);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// Clear the matching blocks occupying the three positions above the pillar
		for (int i = 1; i <= 3; i++) {
			BlockPos checkPos = pos.m_6630_(i);
			BlockState stateAbove = world.m_8055_(checkPos);
			if (stateAbove.m_60713_(Blocks.f_50125_) || stateAbove.m_60713_(Blocks.f_152499_)) {
				world.m_7471_(checkPos, false);
			}
		}

		// Stages other than 1 do not reschedule, so the tick chain ends there.
		if (state.m_61143_(ANIMATION) == 1) {
			BlockEntity be = world.m_7702_(pos);
			// Without a block entity nothing is rescheduled and the pillar stays in stage 1.
			if (be != null) {
				CompoundTag nbt = be.getPersistentData();
				int ticks = nbt.m_128451_("PillarTicks");
				ticks++;
				nbt.m_128405_("PillarTicks", ticks);
				// The click schedules the first tick, which sets ticks to 1. The sound plays on
				// the 15th tick, and the 16th sets stage 2 and schedules nothing more.
				if (ticks == 15) {
					SoundEvent activeSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "ispilaractive"));
					// If no sound is registered under this id, the pillar advances silently.
					if (activeSound != null) {
						world.m_5594_(null, pos, activeSound, SoundSource.BLOCKS, 1.0f, 1.0f);
					}
				}
				if (ticks >= 16) {
					world.m_7731_(pos, (BlockState) state.m_61124_(ANIMATION, 2), 3);
				} else {
					world.m_186460_(pos, this, 1);
				}
			}
		}
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// One item of this block is dropped, whatever the loot parameters hold.
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
