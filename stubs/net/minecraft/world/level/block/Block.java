// Stand-in for Minecraft's Block (not the real game): a block type with its interned states, default state and drops.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	/** Every block state made so far; a state's id is its index. */
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;
	private Item item;
	/** The block tags this block is in (the host binds them, as tag files would). */
	public final Set<TagKey<Block>> tags = new HashSet<>();

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.build(BlockState::new);
		synchronized (STATE_IDS) {
			STATE_IDS.addAll(f_49792_.m_61056_());
		}
		m_49959_(f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		defaultState = state;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	public static int m_49956_(@Nullable BlockState state) {
		synchronized (STATE_IDS) {
			return Math.max(0, STATE_IDS.indexOf(state));
		}
	}

	/** propagatesSkylightDown: light passes a block that does not occlude. */
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		// This stub decides by occlusion alone, unlike the game, which lets skylight pass only a
		// block whose shape is not a full cube and that holds no fluid.
		return !state.m_60815_();
	}

	public String m_7705_() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	/** After the block was broken by a player. */
	public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
	}

	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
	}

	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
		entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
	}

	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
	}

	/** Before a player breaks the block: the break effect (level event 2001). */
	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
		// Only the break particles are sent here; the game also angers nearby piglins for blocks
		// they guard and emits a block-destroy game event.
		level.m_5898_(player, 2001, pos, m_49956_(state));
	}

	/** After a player broke the block: its drops. */
	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
		// The game also awards the mined stat and adds food exhaustion before dropping; this stub
		// only drops.
		m_49892_(state, level, pos, blockEntity);
	}

	public static void m_49892_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
		if (level instanceof ServerLevel serverLevel)
			for (ItemStack stack : state.m_287290_(new LootParams.Builder(serverLevel)))
				m_49840_(level, pos, stack);
	}

	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		if (level.f_46443_ || stack.m_41619_())
			return;
		// The item spawns at the exact block centre with no game-rule check; the game offsets it
		// randomly and drops nothing when the doTileDrops rule is off.
		ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
		entity.m_32010_(10);
		level.m_7967_(entity);
	}

	@Override
	public Item m_5456_() {
		if (item == null)
			for (Item candidate : ForgeRegistries.ITEMS)
				if (candidate instanceof BlockItem blockItem && blockItem.m_40614_() == this) {
					item = candidate;
					break;
				}
		return item != null ? item : Items.f_41852_;
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
