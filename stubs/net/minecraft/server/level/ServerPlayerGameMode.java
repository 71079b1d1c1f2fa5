// Stand-in for Minecraft's ServerPlayerGameMode (not the real game): a player's game mode and the host's player actions,
// each posting Forge's event first and then calling the item's, block's or entity's own method, as the game does.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private String gameMode = "survival";

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public String getGameModeName() {
		return gameMode;
	}

	/** Switches to "survival", "creative", "adventure" or "spectator" and sets the abilities that go with it. */
	public void changeGameMode(String mode) {
		this.gameMode = mode;
		// The game also makes creative and spectator players invulnerable and spectators fly; not
		// here.
		boolean creative = mode.equals("creative");
		boolean spectator = mode.equals("spectator");
		var abilities = f_9245_.m_150110_();
		abilities.f_35937_ = creative;
		abilities.f_35936_ = creative || spectator;
		if (!abilities.f_35936_)
			abilities.f_35935_ = false;
	}

	private Level level() {
		return f_9245_.m_9236_();
	}

	/** Right-click with the item in a hand: RightClickItem, then the item's use (which may start using it); the stack it gives back goes into the hand, creative keeping the count. */
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = f_9245_.m_21120_(hand);
		if (f_9245_.m_5833_() || stack.m_41619_() || f_9245_.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(f_9245_, hand);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		int count = stack.m_41613_();
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(level(), f_9245_, hand);
		ItemStack result = holder.m_19095_();
		if (f_9245_.m_7500_() && result != ItemStack.f_41583_)
			result.m_41764_(count);
		if (result != stack || result.m_41619_())
			f_9245_.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
		return holder.m_19089_();
	}

	/** Right-click on a block face: RightClickBlock, then the block's use, then the item's useOn, as the event allows. */
	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		BlockPos pos = hit.m_82425_();
		BlockState state = level().m_8055_(pos);
		// Spectators always get PASS; the game opens the block's menu for them if it has one.
		if (f_9245_.m_5833_())
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(f_9245_, hand, pos, hit);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		ItemStack stack = f_9245_.m_21120_(hand);
		UseOnContext context = new UseOnContext(f_9245_, hand, hit);
		boolean hasItems = !f_9245_.m_21205_().m_41619_() || !f_9245_.m_21206_().m_41619_();
		boolean bypass = f_9245_.m_36341_() && hasItems;
		if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() != Event.Result.DENY && !bypass) {
			InteractionResult result = state.m_60664_(level(), f_9245_, hand, hit);
			if (result.m_19077_())
				return result;
		}
		if (event.getUseItem() == Event.Result.ALLOW || !stack.m_41619_() && !f_9245_.m_36335_().m_41519_(stack.m_41720_())) {
			if (event.getUseItem() == Event.Result.DENY)
				return InteractionResult.PASS;
			if (f_9245_.m_7500_()) {
				int count = stack.m_41613_();
				InteractionResult result = stack.m_41661_(context);
				stack.m_41764_(count);
				return result;
			}
			return stack.m_41661_(context);
		}
		return InteractionResult.PASS;
	}

	/** useItemOn aimed at the centre of a block face. */
	public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
		Vec3 hitPos = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5);
		return useItemOn(hand, new BlockHitResult(hitPos, face, pos, false));
	}

	/** Right-click on an entity: EntityInteract, then the entity's interact, then the item's interactLivingEntity. */
	public InteractionResult interact(Entity target, InteractionHand hand) {
		return f_9245_.m_36157_(target, hand);
	}

	/** Left-click on an entity: the player's attack (which posts AttackEntityEvent first). */
	public void attack(Entity target) {
		f_9245_.m_5706_(target);
	}

	/** Letting go of use: the item's releaseUsing (through the living entity's releaseUsingItem). */
	public void releaseUsingItem() {
		f_9245_.m_21253_();
	}

	/** Left-click starting to break a block: creative breaks it outright; otherwise the block's attack, then the break if it gives way at once (hardness 0). */
	public boolean startDestroyBlock(BlockPos pos) {
		// Unlike Forge, this stub posts no LeftClickBlock event before the attack.
		if (f_9245_.m_7500_())
			return destroyBlock(pos);
		BlockState state = level().m_8055_(pos);
		if (state.m_60795_())
			return false;
		state.m_60686_(level(), pos, f_9245_);
		return state.m_60800_(level(), pos) == 0.0F && destroyBlock(pos);
	}

	/** Breaks a block as a player does: BreakEvent first (cancelling keeps the block), then the block and item hooks and drops. */
	public boolean destroyBlock(BlockPos pos) {
		Level level = level();
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_())
			return false;
		// The game also refuses blocks the player's mode may not break and drops the block's
		// experience; not here.
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, f_9245_);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		var blockEntity = level.m_7702_(pos);
		state.m_60734_().m_5707_(level, pos, state, f_9245_);
		boolean removed = level.m_7471_(pos, false);
		if (removed)
			state.m_60734_().m_6786_(level, pos, state);
		if (f_9245_.m_7500_())
			return removed;
		ItemStack tool = f_9245_.m_21205_();
		ItemStack toolCopy = tool.m_41777_();
		tool.m_41686_(level, state, pos, f_9245_);
		if (tool.m_41619_() && !toolCopy.m_41619_())
			f_9245_.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		if (removed)
			state.m_60734_().m_6240_(level, f_9245_, pos, state, blockEntity, toolCopy);
		return removed;
	}
}
