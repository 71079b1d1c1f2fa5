// Stand-in for Minecraft's BlockState (not the real game): a block with its property values; forwards to the block's behaviour.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block block, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
		super(block, values);
	}

	public Block m_60734_() {
		return f_61112_;
	}

	public boolean m_60713_(Block block) {
		return f_61112_ == block;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return f_61112_.tags.contains(tag);
	}

	/**
	 * Only the single air block counts as air here. The game reads the state's air flag, which its
	 * other air blocks such as cave air also carry.
	 */
	public boolean m_60795_() {
		return f_61112_ == Blocks.f_50016_;
	}

	public boolean m_247087_() {
		return f_61112_.f_60439_.replaceable;
	}

	/** Replaceable, unless the item placing is this block's own. */
	public boolean m_60629_(BlockPlaceContext context) {
		ItemStack stack = context.m_43722_();
		return m_247087_() && (stack.m_41619_() || stack.m_41720_() != f_61112_.m_5456_());
	}

	public boolean m_60710_(LevelReader level, BlockPos pos) {
		return f_61112_.m_7898_(this, level, pos);
	}

	public boolean m_155947_() {
		return f_61112_ instanceof EntityBlock;
	}

	public boolean m_60815_() {
		return f_61112_.f_60439_.canOcclude;
	}

	public boolean m_60823_() {
		return f_61112_.f_60439_.isRandomlyTicking;
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return f_61112_.f_60439_.destroyTime;
	}

	public SoundType m_60827_() {
		return f_61112_.f_60439_.soundType;
	}

	public FluidState m_60819_() {
		return f_61112_.m_5888_(this);
	}

	public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_61112_.m_5940_(this, level, pos, context);
	}

	public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
		return m_60651_(level, pos, CollisionContext.m_82749_());
	}

	public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_61112_.m_5939_(this, level, pos, context);
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return m_60742_(level, pos, CollisionContext.m_82749_());
	}

	/** True when one box of the shape covers the whole face on that side. */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		// The game checks whether its support shape (by default the collision shape) fills the
		// face. This stub checks the outline shape and needs one box alone to fill it, so a face
		// filled only by several boxes together is not sturdy here.
		for (AABB b : m_60808_(level, pos).m_83299_()) {
			boolean spansX = b.f_82288_ <= 0 && b.f_82291_ >= 1, spansY = b.f_82289_ <= 0 && b.f_82292_ >= 1, spansZ = b.f_82290_ <= 0 && b.f_82293_ >= 1;
			boolean covers = switch (face) {
				case UP -> b.f_82292_ >= 1 && spansX && spansZ;
				case DOWN -> b.f_82289_ <= 0 && spansX && spansZ;
				case NORTH -> b.f_82290_ <= 0 && spansX && spansY;
				case SOUTH -> b.f_82293_ >= 1 && spansX && spansY;
				case WEST -> b.f_82288_ <= 0 && spansY && spansZ;
				case EAST -> b.f_82291_ >= 1 && spansY && spansZ;
			};
			if (covers)
				return true;
		}
		return false;
	}

	public BlockState m_60717_(Rotation rotation) {
		return f_61112_.m_6843_(this, rotation);
	}

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	public void m_60686_(Level level, BlockPos pos, Player player) {
		f_61112_.m_6256_(this, level, pos, player);
	}

	public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean moving) {
		f_61112_.m_6807_(this, level, pos, oldState, moving);
	}

	public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) {
		f_61112_.m_6810_(this, level, pos, newState, moving);
	}

	public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
		f_61112_.m_6861_(this, level, pos, from, fromPos, moving);
	}

	public BlockState m_60728_(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		return f_61112_.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
	}

	public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
		f_61112_.m_213897_(this, level, pos, random);
	}

	public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
		f_61112_.m_213898_(this, level, pos, random);
	}

	public List<ItemStack> m_287290_(LootParams.Builder builder) {
		return f_61112_.m_49635_(this, builder);
	}
}
