/*
 * Defines a pipe block whose six boolean state properties record, face by face, whether that
 * neighbour is another CryoPipelineBlock or reports a solid face through m_60783_ on the side
 * turned toward the pipe. calcularConexiones recomputes all six flags from the world. It runs at
 * placement in m_5573_, on every neighbour update in m_7417_, and in both tick hooks, which write
 * the result back only when it differs. m_6807_ schedules a one-tick follow-up when a pipe
 * replaces a different block, so connections are checked again afterwards. m_5940_ builds the
 * outline from a central cube plus one arm for each true flag.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CryoPipelineBlock extends Block {
	public static final BooleanProperty UP = BlockStateProperties.f_61366_;
	public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;
	public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
	public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
	public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
	public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

	/**
	 * The boxes use 0-16 units per cell. The core is a 6-wide cube from 5 to 11, and each arm runs
	 * from the core to one cell face; for example, UP_AABB spans y 11 to 16.
	 */
	private static final VoxelShape CENTER_AABB = Block.m_49796_(5, 5, 5, 11, 11, 11);
	private static final VoxelShape UP_AABB = Block.m_49796_(5, 11, 5, 11, 16, 11);
	private static final VoxelShape DOWN_AABB = Block.m_49796_(5, 0, 5, 11, 5, 11);
	private static final VoxelShape NORTH_AABB = Block.m_49796_(5, 5, 0, 11, 11, 5);
	private static final VoxelShape SOUTH_AABB = Block.m_49796_(5, 5, 11, 11, 11, 16);
	private static final VoxelShape WEST_AABB = Block.m_49796_(0, 5, 5, 5, 11, 11);
	private static final VoxelShape EAST_AABB = Block.m_49796_(11, 5, 5, 16, 11, 11);

	public CryoPipelineBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_)
				.m_60913_(4.25f, 20.5f)
				.m_60911_(0.8f)
				.m_60955_()
				.m_60977_());
		// Every face starts disconnected; the real flags are filled in by calcularConexiones when
		// the block is placed.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(UP, false)
				.m_61124_(DOWN, false)
				.m_61124_(NORTH, false)
				.m_61124_(SOUTH, false)
				.m_61124_(EAST, false)
				.m_61124_(WEST, false));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All six properties must be registered here, or setting any of them with m_61124_ in the
		// constructor or in calcularConexiones fails for an unknown property.
		builder.m_61104_(UP, DOWN, NORTH, SOUTH, EAST, WEST);
	}

	// Conecta con otras tuberías o con caras sólidas de los bloques vecinos
	private BlockState calcularConexiones(BlockState estadoActual, BlockGetter world, BlockPos pos) {
		// Each neighbour is tested on the face that points back at this pipe: the block above must
		// be solid on its DOWN face, the block to the north on its SOUTH face, and so on. A
		// neighbouring pipe counts as connected whatever its own flags are.
		boolean conUp = world.m_8055_(pos.m_7494_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_7494_()).m_60783_(world, pos.m_7494_(), Direction.DOWN);
		boolean conDown = world.m_8055_(pos.m_7495_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_7495_()).m_60783_(world, pos.m_7495_(), Direction.UP);
		boolean conNorth = world.m_8055_(pos.m_122012_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_122012_()).m_60783_(world, pos.m_122012_(), Direction.SOUTH);
		boolean conSouth = world.m_8055_(pos.m_122019_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_122019_()).m_60783_(world, pos.m_122019_(), Direction.NORTH);
		boolean conEast = world.m_8055_(pos.m_122029_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_122029_()).m_60783_(world, pos.m_122029_(), Direction.WEST);
		boolean conWest = world.m_8055_(pos.m_122024_()).m_60734_() instanceof CryoPipelineBlock || world.m_8055_(pos.m_122024_()).m_60783_(world, pos.m_122024_(), Direction.EAST);

		return estadoActual
				.m_61124_(UP, conUp)
				.m_61124_(DOWN, conDown)
				.m_61124_(NORTH, conNorth)
				.m_61124_(SOUTH, conSouth)
				.m_61124_(EAST, conEast)
				.m_61124_(WEST, conWest);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The method starts from the default state, so all six flags are computed fresh rather
		// than carried over.
		return calcularConexiones(this.m_49966_(), context.m_43725_(), context.m_8083_());
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, world, pos, oldState, isMoving);
		// It compares blocks rather than whole states, so a flag change on a pipe that already
		// exists schedules no extra tick.
		if (!world.m_5776_() && state.m_60734_() != oldState.m_60734_()) {
			// The delay of 1 lets the follow-up recomputation see the neighbours as they stand one
			// tick after placement.
			world.m_186460_(pos, this, 1);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(state, world, pos, random);
		BlockState estadoCorregido = this.calcularConexiones(state, world, pos);
		// A pipe whose flags are already correct causes no world write.
		if (!state.equals(estadoCorregido)) {
			world.m_7731_(pos, estadoCorregido, 3);
		}
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213898_(state, world, pos, random);
		BlockState estadoCorregido = this.calcularConexiones(state, world, pos);
		// This is the same correction as the other tick hook, so either hook can repair stale
		// flags.
		if (!state.equals(estadoCorregido)) {
			world.m_7731_(pos, estadoCorregido, 3);
		}
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
		// The changed direction and neighbour are ignored, and all six faces are recomputed on
		// every update.
		return this.calcularConexiones(state, world, pos);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Arms are joined onto the core one at a time with m_83110_. With only UP and NORTH true,
		// the result is the core plus the y 11-16 arm and the z 0-5 arm.
		VoxelShape hitboxFinal = CENTER_AABB;
		if (state.m_61143_(UP)) hitboxFinal = Shapes.m_83110_(hitboxFinal, UP_AABB);
		if (state.m_61143_(DOWN)) hitboxFinal = Shapes.m_83110_(hitboxFinal, DOWN_AABB);
		if (state.m_61143_(NORTH)) hitboxFinal = Shapes.m_83110_(hitboxFinal, NORTH_AABB);
		if (state.m_61143_(SOUTH)) hitboxFinal = Shapes.m_83110_(hitboxFinal, SOUTH_AABB);
		if (state.m_61143_(EAST)) hitboxFinal = Shapes.m_83110_(hitboxFinal, EAST_AABB);
		if (state.m_61143_(WEST)) hitboxFinal = Shapes.m_83110_(hitboxFinal, WEST_AABB);
		return hitboxFinal;
	}
}
