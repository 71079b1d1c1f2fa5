/*
 * Builds a four-by-four upright frame: one animated master block whose outline spans the whole
 * frame, plus up to fifteen filler "barriblock" blocks placed around it. getGhostBlocks turns a
 * fixed local grid into world positions rotated to the FACING value, and placement, removal and
 * the scheduled tick all use it to find the fillers. Placement fills only empty positions, removal
 * destroys the fillers that are still there, and a tick in animation stage 1 moves to stage 2 and
 * clears the fillers to air. While the ANIMATION value is non-zero the master block has no
 * collision.
 */
package net.mcreator.emberandicicle.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class ISFactoryEntranceVertBlock extends BaseEntityBlock implements EntityBlock {

	/**
	 * Stage of the animation, from 0 to 3. Stage 0 keeps a full-cube collision box, and the
	 * scheduled tick moves stage 1 to stage 2.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	/**
	 * Local grid of the frame, in blocks, before rotation: x from -1 to 2, y from 0 to 3, and a
	 * single z layer. That is 4 × 4 × 1 = 16 cells, with the master block at the local origin.
	 */
	private static final int MIN_X = -1;
	private static final int MAX_X = 2;
	private static final int MIN_Y = 0;
	private static final int MAX_Y = 3;
	private static final int MIN_Z = 0;
	private static final int MAX_Z = 0;

	public ISFactoryEntranceVertBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0F, 3600000.0F).m_60955_());
		m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return ((BlockEntityType) EmberAndIcicleModBlockEntities.IS_FACTORY_ENTRANCE_VERT.get()).m_155264_(blockPos, blockState);
	}

	/**
	 * Returns true for every state, which lets skylight pass down through the block.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Box arguments are in sixteenths of a block and match the ghost grid. For the default NORTH
	 * case, x runs from -16 to 48, which is the block columns -1 to 2, and the height of 64 is
	 * four blocks.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Direction facing = state.m_61143_(FACING);
		switch (facing) {
		case SOUTH:
			return m_49796_(-32, 0, 0, 32, 64, 16);
		case EAST:
			return m_49796_(0, 0, -16, 16, 64, 48);
		case WEST:
			return m_49796_(0, 0, -32, 16, 64, 32);
		default:
			return m_49796_(-16, 0, 0, 48, 64, 16);
		}
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The empty shape is used only while the stage is not 0, so the frame can be walked
		// through once the animation starts.
		if (state.m_61143_(ANIMATION) != 0)
			return Shapes.m_83040_();
		return Shapes.m_83144_();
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

	/**
	 * Returns 15 world positions, since the origin is skipped. The same pos and facing always give
	 * the same list, which is why placement, removal and tick all reach the same fillers.
	 */
	private List<BlockPos> getGhostBlocks(BlockPos pos, Direction facing) {
		List<BlockPos> list = new ArrayList<>();
		for (int x = MIN_X; x <= MAX_X; x++) {
			for (int y = MIN_Y; y <= MAX_Y; y++) {
				for (int z = MIN_Z; z <= MAX_Z; z++) {
					if (x == 0 && y == 0 && z == 0)
						continue;

					// Rotate the local offset to match the block's facing
					int offsetX = x;
					int offsetZ = z;
					// Example for EAST with local (x=2, y=1, z=0): offsetX becomes -0 = 0 and
					// offsetZ becomes 2, so the position is pos + (0, 1, 2). NORTH uses the
					// offsets as they are.
					switch (facing) {
					case SOUTH:
						offsetX = -x;
						offsetZ = -z;
						break;
					case EAST:
						offsetX = -z;
						offsetZ = x;
						break;
					case WEST:
						offsetX = z;
						offsetZ = -x;
						break;
					default:
						break;
					}
					list.add(pos.m_7918_(offsetX, y, offsetZ));
				}
			}
		}
		return list;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack itemStack) {
		super.m_6402_(world, pos, state, placer, itemStack);
		// Fillers are placed only on the server side, and only if the registry lookup gives a
		// block.
		if (!world.m_5776_()) {
			Block dummyBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ember_and_icicle", "barriblock"));
			if (dummyBlock != null) {
				Direction facing = state.m_61143_(FACING);
				for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
					// Only empty cells are filled, so blocks already in the frame area are never
					// replaced. Those cells stay free of fillers.
					if (world.m_46859_(dummyPos)) {
						world.m_7731_(dummyPos, dummyBlock.m_49966_(), 3);
					}
				}
			}
		}
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block type itself changes, so a change that only sets ANIMATION or
		// FACING keeps the fillers. The super call is inside this check as well.
		if (state.m_60734_() != newState.m_60734_()) {
			if (!world.m_5776_()) {
				Direction facing = state.m_61143_(FACING);
				for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
					// Only barriblocks are destroyed, with no drops, so other blocks that happen
					// to be in the frame area are left alone.
					if (world.m_8055_(dummyPos).m_60734_() instanceof BarriblockBlock) {
						world.m_46961_(dummyPos, false);
					}
				}
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// Only stage 1 acts: the block moves to stage 2 and the fillers are replaced with air.
		// Once the stage is 2, later ticks do nothing.
		if (state.m_61143_(ANIMATION) == 1) {
			world.m_7731_(pos, state.m_61124_(ANIMATION, 2), 3);

			Direction facing = state.m_61143_(FACING);
			for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
				if (world.m_8055_(dummyPos).m_60734_() instanceof BarriblockBlock) {
					world.m_7731_(dummyPos, Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Falls back to one copy of this block when the loot table gives nothing.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
