// Stand-in for Minecraft's BlockItem (not the real game): an item that places its block where it is used.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block m_40614_() {
		return block;
	}

	@Override
	public String m_5524_() {
		return block.m_7705_();
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return m_40576_(new BlockPlaceContext(context));
	}

	/** Places the block for the context, or fails. A player's placement posts Forge's EntityPlaceEvent; cancelling it puts the old block back. */
	public InteractionResult m_40576_(BlockPlaceContext context) {
		if (!context.m_7059_())
			return InteractionResult.FAIL;
		BlockState state = m_5965_(context);
		if (state == null)
			return InteractionResult.FAIL;
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		Player player = context.m_43723_();
		BlockSnapshot snapshot = BlockSnapshot.create(level.m_46472_(), level, pos);
		if (!level.m_7731_(pos, state, 11))
			return InteractionResult.FAIL;
		if (player != null && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, level.m_8055_(pos.m_121945_(context.m_43719_().m_122424_())), player))) {
			snapshot.restore();
			return InteractionResult.FAIL;
		}
		ItemStack stack = context.m_43722_();
		BlockState placed = level.m_8055_(pos);
		if (placed.m_60713_(state.m_60734_()))
			placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		if (player == null || !player.m_150110_().f_35937_)
			stack.m_41774_(1);
		// Unlike the game, a successful placement here plays no place sound and emits no
		// block-place game event.
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Nullable
	protected BlockState m_5965_(BlockPlaceContext context) {
		BlockState state = block.m_5573_(context);
		// Only the block's survival at the spot is checked in this stub; the game also refuses the
		// spot when an entity stands in the block's collision shape.
		return state != null && state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
	}
}
