/*
 * A pillar that, when used while idle, adds itself to a nearby terminal's puzzle sequence and then
 * runs a timed activation. The use method writes "C" into the first terminal found within 12
 * blocks, sets ANIMATION to 1, resets a tick counter in the block entity's persistent data and
 * schedules a tick. Each scheduled tick removes two kinds of block from the three positions above
 * the pillar. In stage 1 it also counts up, plays a sound at count 15 and moves to stage 2 at
 * count 16, scheduling itself again until then.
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

public class IscryoCaelyxpilarBlock extends BaseEntityBlock implements EntityBlock {

	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public IscryoCaelyxpilarBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0F, 3600000.0F).m_60955_());
		m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return ((BlockEntityType) EmberAndIcicleModBlockEntities.ISCRYO_CAELYXPILAR.get()).m_155264_(pos, state);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The outline is one block wide and 37.9/16, about 2.37 blocks, tall for every facing.
		return m_49796_(0, 0, 0, 16, 37.9, 16);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] { ANIMATION, FACING });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return (BlockState) m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return (BlockState) state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!world.m_5776_()) {
			// Only an idle pillar (stage 0) reacts, so using it again during or after the
			// activation does not change the sequence or restart the counter.
			if (state.m_61143_(ANIMATION) == 0) {
				int radius = 12;
				BlockPos p1 = pos.m_7918_(-radius, -radius, -radius);
				BlockPos p2 = pos.m_7918_(radius, radius, radius);

				// Record this pillar in the first nearby terminal's puzzle sequence
				for (BlockPos cp : BlockPos.m_121940_(p1, p2)) {
					if (world.m_8055_(cp).m_60734_() instanceof IsterminalcryoblockBlock) {
						BlockEntity terminal = world.m_7702_(cp);
						if (terminal != null) {
							CompoundTag nbt = terminal.getPersistentData();
							// A missing key reads as an empty string here. The contains check
							// means "C" is added at most once, however many times pillars are
							// used.
							String seq = nbt.m_128461_("PuzzleSequence");

							if (!seq.contains("C")) {
								nbt.m_128359_("PuzzleSequence", seq + "C");
								terminal.m_6596_();
							}
						}
						break;
					}
				}

				world.m_7731_(pos, state.m_61124_(ANIMATION, 1), 3);
				BlockEntity be = world.m_7702_(pos);
				if (be != null) {
					// The counter starts from zero on each activation and is stored in the
					// pillar's own block entity, not in its block state.
					be.getPersistentData().m_128405_("PillarTicks", 0);
				}
				// Starts the one-tick loop that m_213897_ keeps alive while the stage is 1.
				world.m_186460_(pos, this, 1);
			}
		}
		// Returns SUCCESS on both sides and in every state, even when nothing changes.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// Checks the three blocks directly above the pillar. This runs on every scheduled tick,
		// including the tick that ends the activation.
		for (int i = 1; i <= 3; i++) {
			BlockPos checkPos = pos.m_6630_(i);
			BlockState stateAbove = world.m_8055_(checkPos);
			if (stateAbove.m_60713_(Blocks.f_50125_) || stateAbove.m_60713_(Blocks.f_152499_)) {
				world.m_7471_(checkPos, false);
			}
		}

		if (state.m_61143_(ANIMATION) == 1) {
			BlockEntity be = world.m_7702_(pos);
			// If the block entity is missing, the counter never advances and no new tick is
			// scheduled, so the pillar stays in stage 1.
			if (be != null) {
				CompoundTag nbt = be.getPersistentData();
				// Trace from 0: the first tick stores 1, the fifteenth plays the sound, and the
				// sixteenth sets stage 2 without scheduling again. Activation therefore takes 16
				// scheduled ticks.
				int ticks = nbt.m_128451_("PillarTicks");
				ticks++;
				nbt.m_128405_("PillarTicks", ticks);

				if (ticks == 15) {
					SoundEvent activeSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "ispilaractive"));
					if (activeSound != null) {
						world.m_5594_(null, pos, activeSound, SoundSource.BLOCKS, 1.0F, 1.0F);
					}
				}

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
		// Always drops exactly one pillar and ignores the loot table.
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
