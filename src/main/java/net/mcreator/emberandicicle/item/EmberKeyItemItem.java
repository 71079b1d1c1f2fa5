/*
 * Opens barrier blocks when used on one, using up one key unless there is no player or m_7500_()
 * is true. On a MagmabarrierblockBlock it breaks the whole connected group of such blocks by
 * breadth-first search through face neighbours, up to 512 blocks. On an
 * AncientMagmaBlockBarrierBlock whose ANIMATION is 0 it sets ANIMATION to 1, stores chain_stage 1
 * in the block entity data and schedules a block tick 5 ticks later, leaving the spread to that
 * block. Any other target, or an ancient barrier that is already animating, falls through to the
 * inherited behaviour and nothing is used up.
 */
package net.mcreator.emberandicicle.item;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock;
import net.mcreator.emberandicicle.block.MagmabarrierblockBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class EmberKeyItemItem extends Item {


	public EmberKeyItemItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}



	
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.ember_key_item.description_0"));
	}


	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos startPos = context.m_8083_();
		Player player = context.m_43723_();
		
		if (!level.m_5776_()) {
			if (level.m_8055_(startPos).m_60734_() instanceof MagmabarrierblockBlock) {
				// Flood Fill Logic
				int maxBlocksToBreak = 512; // Cap to avoid infinite/lag
				// The cap counts broken blocks, not queued positions. Once 512 are broken the loop
				// ends, and any barrier blocks still connected stay in place.
				int blocksBroken = 0;
				Queue<BlockPos> queue = new LinkedList<>();
				// visited also holds non-barrier positions, so each position is queued and checked
				// at most once. Marking the start right away keeps its neighbours from queueing it
				// again.
				Set<BlockPos> visited = new HashSet<>();
				
				queue.add(startPos);
				visited.add(startPos);
				
				while (!queue.isEmpty() && blocksBroken < maxBlocksToBreak) {
					BlockPos currentPos = queue.poll();
					
					// This check is needed because neighbours are queued without looking at their
					// block. Example: breaking a lone barrier queues its 6 neighbours, and each
					// one is polled here and dropped if it is not a barrier.
					if (level.m_8055_(currentPos).m_60734_() instanceof MagmabarrierblockBlock) {
						level.m_46961_(currentPos, false);
						blocksBroken++;
						
						// Check neighbors
						for (Direction direction : Direction.values()) {
							BlockPos adjacentPos = currentPos.m_121945_(direction);
							if (!visited.contains(adjacentPos)) {
								visited.add(adjacentPos);
								// Queue the neighbor; its block is checked when it is polled
								queue.add(adjacentPos);
							}
						}
					}
				}
				
				// Sound
				level.m_5594_(null, startPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:openmagmabarrier")), SoundSource.BLOCKS, 1, 1);
				
				if (player != null && !player.m_7500_()) {
					context.m_43722_().m_41774_(1);
				}
				return InteractionResult.SUCCESS;
			}
			else if (level.m_8055_(startPos).m_60734_() instanceof net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock) {
				net.minecraft.world.level.block.state.BlockState state = level.m_8055_(startPos);
				if (state.m_61143_(net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock.ANIMATION) == 0) {
					// Trigger Chain Reaction
					level.m_7731_(startPos, state.m_61124_(net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock.ANIMATION, 1), 3);

					// Set initial stage to 1 and trigger update
					net.minecraft.world.level.block.entity.BlockEntity be = level.m_7702_(startPos);
					// With no block entity, no stage is stored, but the tick below is still
					// scheduled.
					if (be != null) {
						be.getPersistentData().m_128405_("chain_stage", 1);
					}

					// Schedule the tick to start the chain process
					level.m_186460_(startPos, state.m_60734_(), 5); // 5 ticks delay for first one


					level.m_5594_(null, startPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:openmagmabarrier")), SoundSource.BLOCKS, 1, 1);
					if (player != null && !player.m_7500_()) {
						context.m_43722_().m_41774_(1);
					}
					return InteractionResult.SUCCESS;
				}
			}
		}
		return super.m_6225_(context);
	}
}
