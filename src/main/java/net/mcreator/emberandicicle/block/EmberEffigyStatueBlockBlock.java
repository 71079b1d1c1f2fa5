/*
 * Defines a block with two state properties, a horizontal facing and an integer animation value,
 * whose drawing is left to a block entity of the EMBER_EFFIGY_STATUE_BLOCK type. Placement,
 * rotation and mirroring change only the facing. Breaking it yields the loot table's drops, or one
 * copy of itself when that table gives nothing.
 */
package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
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
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Stone statue of the ember effigy, drawn by its animated block entity and turned to face the way
 * the placer looked.
 */
public class EmberEffigyStatueBlockBlock extends BaseEntityBlock implements EntityBlock {

	/**
	 * 0 is at rest; nothing in the mod sets another value.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 2);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public EmberEffigyStatueBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(5f, 6f).m_60955_());
		// This runs after super so that the state definition built from the declared properties
		// exists. The default state faces north with animation 0.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ANIMATION, 0));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// Calls get on the registered block-entity type, so that register must already be attached
		// to the event bus before a statue is placed or loaded.
		return ((BlockEntityType<?>) EmberAndIcicleModBlockEntities.EMBER_EFFIGY_STATUE_BLOCK.get()).m_155264_(blockPos, blockState);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties are declared here, because setting a value a state lacks throws and
		// would break the default state in the constructor.
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Taken from the default state, so animation is 0. A player looking north places it facing
		// north.
		return this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Example: a west-facing statue rotated a quarter turn counterclockwise ends up facing
		// south.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is applied as a rotation of the whole state. A left-right mirror turns a
		// north-facing statue 180 degrees to face south, and leaves an east-facing one unchanged.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// The single self copy is a fallback only. Any loot table that yields a stack replaces it.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
