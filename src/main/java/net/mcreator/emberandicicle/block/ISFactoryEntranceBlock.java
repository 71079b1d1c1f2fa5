/*
 * Multi-block factory entrance: a block-entity-rendered controller with a horizontal FACING and an
 * ANIMATION value from 0 to 3. Placing it fills the empty cells of a rotated 4×4 footprint with
 * filler blocks looked up by registry id, and removing it clears the filler cells that still hold
 * BarriblockBlock. A scheduled tick at ANIMATION 1 advances the state to 2, clears the fillers and
 * awards an advancement to players within 15 blocks. The controller itself collides as a full
 * block only at ANIMATION 0. Using the block by hand always passes.
 */
package net.mcreator.emberandicicle.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class ISFactoryEntranceBlock extends BaseEntityBlock implements EntityBlock {

	/**
	 * Only 0 gives a solid collision shape, and the tick acts only on 1, moving it to 2.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	/**
	 * These are offsets in the north-facing frame: x from -1 to 2 and z from -2 to 1, a 4×4 area
	 * of 16 cells, or 15 once the controller's own cell is skipped.
	 */
	private static final int MIN_X = -1;
	private static final int MAX_X = 2;
	private static final int MIN_Z = -2;
	private static final int MAX_Z = 1;

	public ISFactoryEntranceBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1f, 3600000f).m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state faces north with ANIMATION 0, so a new entrance starts closed.
		m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return EmberAndIcicleModBlockEntities.IS_FACTORY_ENTRANCE.get().m_155264_(blockPos, blockState);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Direction facing = (Direction) state.m_61143_(FACING);
		// Outline covers the whole footprint, rotated by facing
		switch (facing) {
			case SOUTH:
				return m_49796_(-32, 0, -16, 32, 8, 48);
			case EAST:
				return m_49796_(-16, 0, -16, 48, 8, 48);
			case WEST:
				return m_49796_(-32, 0, -32, 32, 8, 32);
			default:
				return m_49796_(-16, 0, -32, 48, 8, 32);
		}
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Solid only while the door is closed (animation 0)
		if (state.m_61143_(ANIMATION) != 0) {
			return Shapes.m_83040_();
		}
		return Shapes.m_83144_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return (BlockState) this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	/**
	 * The north-frame offsets are rotated to the facing. Facing east, offset (2, -2) becomes (-z,
	 * x) = (2, 2). The list holds 15 positions at the controller's height, in x-major order.
	 */
	private List<BlockPos> getGhostBlocks(BlockPos pos, Direction facing) {
		List<BlockPos> list = new ArrayList<>();
		for (int x = MIN_X; x <= MAX_X; x++) {
			for (int z = MIN_Z; z <= MAX_Z; z++) {
				if (x == 0 && z == 0)
					continue;
				int offsetX = x;
				int offsetZ = z;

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
				list.add(pos.m_7918_(offsetX, 0, offsetZ));
			}
		}
		return list;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack itemStack) {
		super.m_6402_(world, pos, state, placer, itemStack);
		if (!world.m_5776_()) {
			Block dummyBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ember_and_icicle", "barriblock"));
			// If the filler id is not registered, nothing is placed and the controller stands
			// alone.
			if (dummyBlock != null) {
				Direction facing = (Direction) state.m_61143_(FACING);
				for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
					// Only empty cells are filled, so any existing block stays and the footprint
					// can end up partial.
					if (world.m_46859_(dummyPos)) {
						world.m_7731_(dummyPos, dummyBlock.m_49966_(), 3);
					}
				}
			}
		}
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// An ANIMATION or FACING change keeps the same block, so it skips both the filler cleanup
		// and the parent removal.
		if (state.m_60734_() != newState.m_60734_()) {
			if (!world.m_5776_()) {
				Direction facing = (Direction) state.m_61143_(FACING);
				for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
					// Only cells still holding BarriblockBlock are destroyed, with no drops, so
					// other blocks placed there survive.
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
		if (state.m_61143_(ANIMATION) == 1) {
			// Advance the animation state to 2 so this only runs once
			world.m_7731_(pos, state.m_61124_(ANIMATION, 2), 3);

			Direction facing = (Direction) state.m_61143_(FACING);
			for (BlockPos dummyPos : getGhostBlocks(pos, facing)) {
				if (world.m_8055_(dummyPos).m_60734_() instanceof BarriblockBlock) {
					// Only filler cells are overwritten. Since the state is now 2, the
					// controller's own collision is empty as well.
					world.m_7731_(dummyPos, Blocks.f_50016_.m_49966_(), 3);
				}
			}

			// Trigger the advancement for all nearby players (roughly 15 block radius)
			Advancement advancement = world.m_7654_().m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "brain_over_brawn"));
			// If the advancement is not loaded, the fillers are still cleared but no one is
			// awarded.
			if (advancement != null) {
				// The box is the controller's cell grown 15 blocks on every side, a 31-block cube.
				List<ServerPlayer> nearbyPlayers = world.m_45976_(ServerPlayer.class, new AABB(pos).m_82400_(15D));
				for (ServerPlayer player : nearbyPlayers) {
					AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
					// Players who have already completed the advancement are skipped. For everyone
					// else, each criterion listed by their progress is awarded.
					if (!progress.m_8193_()) {
						for (String criterion : progress.m_8219_()) {
							player.m_8960_().m_135988_(advancement, criterion);
						}
					}
				}
			}
		}
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Try the default loot table first
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// The loot table result is used whenever it yields anything. Otherwise one item of this
		// block is dropped.
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}
		// Otherwise drop the block itself
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
