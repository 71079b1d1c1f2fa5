// Stand-in for Forge's BlockEvent (not the real Forge): posted when a player breaks or an entity places a block; cancelling stops it.
package net.minecraftforge.event.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getState() {
		return state;
	}

	public static class BreakEvent extends BlockEvent {
		private final Player player;

		public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
			super(level, pos, state);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}

	/** Posted after an entity placed a block; the state is the placed one (for a non-player, the replaced one). */
	public static class EntityPlaceEvent extends BlockEvent {
		public EntityPlaceEvent(BlockSnapshot snapshot, BlockState placedAgainst, @Nullable Entity entity) {
			// The entity, snapshot and placed-against state are dropped here; Forge keeps them.
			super(snapshot.getLevel(), snapshot.getPos(), entity instanceof Player ? snapshot.getCurrentBlock() : snapshot.getReplacedBlock());
		}
	}
}
