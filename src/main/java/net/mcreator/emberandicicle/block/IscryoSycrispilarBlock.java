/*
 * Makes a tall pillar that faces one of four horizontal directions into a puzzle input that
 * records the letter S. A use at ANIMATION 0 searches a 12-block radius for a terminal block and
 * appends S to its PuzzleSequence unless S is already there. It then moves the pillar to ANIMATION
 * 1 and schedules ticks. Each tick of m_213897_ clears two block kinds from the three spaces above
 * and advances PillarTicks, held in the pillar's own block entity data, until tick 16 sets
 * ANIMATION 2. The sound plays one tick before that, at tick 15.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class IscryoSycrispilarBlock extends BaseEntityBlock implements EntityBlock {

	/**
	 * Only 0, 1 and 2 are set by this class, and the move from 0 happens once per pillar.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public IscryoSycrispilarBlock() {
		super(Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0F, 3600000F).m_60955_());
		// The default state faces NORTH with ANIMATION 0, ready for its first use.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) (this.f_49792_.m_61090_())
				.m_61124_(FACING, Direction.NORTH)).m_61124_(ANIMATION, 0)));

	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return EmberAndIcicleModBlockEntities.ISCRYO_SYCRISPILAR.get().m_155264_(pos, state);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// At 37.9/16 ≈ 2.37 blocks, the shape extends above the pillar's own block space.
		return m_49796_(0, 0, 0, 16, 37.9, 16);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The new state takes its facing from the placement context and keeps ANIMATION at 0.
		return this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring applies a rotation derived from the current facing, so only FACING changes.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		// The state is never changed when world.m_5776_() is true, but SUCCESS is returned either
		// way.
		if (!world.m_5776_()) {
			if (state.m_61143_(ANIMATION) == 0) {
				// Scan for the nearest puzzle terminal and record this pillar in its sequence
				int radius = 12;

				// Offsetting by ±12 gives a 25 × 25 × 25 cube of 15,625 positions to test.
				BlockPos p1 = pos.m_7918_(-radius, -radius, -radius);
				BlockPos p2 = pos.m_7918_(radius, radius, radius);

				for (BlockPos cp : BlockPos.m_121940_(p1, p2)) {
					// Positions are tested in the loop's order, and the first terminal ends the
					// search.
					if (world.m_8055_(cp).m_60734_() instanceof IsterminalcryoblockBlock) {
						BlockEntity terminal = world.m_7702_(cp);
						if (terminal != null) {
							CompoundTag nbt = terminal.getPersistentData();
							String seq = nbt.m_128461_("PuzzleSequence");
							// Appending only a missing letter keeps each letter unique, so "OR"
							// becomes "ORS".
							if (!seq.contains("S")) {
								nbt.m_128359_("PuzzleSequence", seq + "S");
								// The terminal is marked changed so that the new sequence is
								// saved.
								terminal.m_6596_();
							}
						}
						// The search ends here even if the terminal has no block entity.
						break;
					}
				}

				world.m_7731_(pos, state.m_61124_(ANIMATION, 1), 3);

				BlockEntity be = world.m_7702_(pos);
				if (be != null) {
					// The counter starts at 0, so the ticks that follow count 1 to 16.
					be.getPersistentData().m_128405_("PillarTicks", 0);
				}

				// This first tick must be scheduled here, because m_213897_ only schedules a tick
				// after one has already run.
				world.m_186460_(pos, this, 1);
			}
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// This runs on every tick, whatever ANIMATION is, and checks pos+1 to pos+3.
		for (int i = 1; i <= 3; i++) {
			BlockPos checkPos = pos.m_6630_(i);
			BlockState stateAbove = world.m_8055_(checkPos);
			if (stateAbove.m_60713_(Blocks.f_50125_) || stateAbove.m_60713_(Blocks.f_152499_)) {
				world.m_7471_(checkPos, false);
			}
		}

		if (state.m_61143_(ANIMATION) == 1) {
			BlockEntity be = world.m_7702_(pos);
			if (be != null) {
				CompoundTag nbt = be.getPersistentData();
				int ticks = nbt.m_128451_("PillarTicks");
				ticks++;
				nbt.m_128405_("PillarTicks", ticks);

				// Trace: PillarTicks goes 1, 2 … 15, the sound plays on tick 15, and the next tick
				// reaches 16.
				if (ticks == 15) {
					SoundEvent activeSound = ForgeRegistries.SOUND_EVENTS.getValue(
							new ResourceLocation("ember_and_icicle", "ispilaractive"));
					// A missing sound registration is skipped, and the timing continues unchanged.
					if (activeSound != null) {
						world.m_5594_(null, pos, activeSound, SoundSource.BLOCKS, 1.0F, 1.0F);
					}
				}

				// Writing ANIMATION 2 without rescheduling ends the tick chain.
				if (ticks >= 16) {
					world.m_7731_(pos, state.m_61124_(ANIMATION, 2), 3);
				} else {
					world.m_186460_(pos, this, 1);
				}
			}
		}
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Loot parameters are ignored, and exactly one item of this block is dropped.
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
