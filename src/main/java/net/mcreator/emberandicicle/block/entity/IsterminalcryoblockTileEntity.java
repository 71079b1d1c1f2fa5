package net.mcreator.emberandicicle.block.entity;

import net.mcreator.emberandicicle.block.IsterminalcryoblockBlock;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Animated block entity of the terminal, with a nine-slot inventory that is saved with the block,
 * spilled when the block is replaced and read by comparators. Its animation follows the block's
 * ANIMATION state, which it only reads.
 */
public class IsterminalcryoblockTileEntity extends BlockEntity implements GeoBlockEntity, Container, MenuProvider {
	/**
	 * One cache per entity, built once; GeckoLib keeps this entity's animation progress in it.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Nine slots, each starting with the fill stack; the list holds no nulls and never changes
	 * size.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);

	public IsterminalcryoblockTileEntity(BlockPos pos, BlockState state) {
		super(EmberAndIcicleModBlockEntities.ISTERMINALCRYOBLOCK.get(), pos, state);
	}

	private PlayState predicate(AnimationState<IsterminalcryoblockTileEntity> event) {
		// Read on every evaluation, so a stage the block sets shows with no sync from here.
		int stage = this.m_58900_().m_61143_(IsterminalcryoblockBlock.ANIMATION);
		// Stage 0 is the rest pose; a later stage plays its clip once and holds the last frame.
		if (stage == 0)
			return PlayState.STOP;
		// Stage 3 plays "animation3"; the model's animation file needs a clip for each non-zero
		// stage.
		return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation" + stage));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Zero-tick transition: a stage change switches clips at once.
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// Cleared first so a slot missing from the tag ends up empty instead of keeping what it
		// held before the load.
		this.stacks.clear();
		ContainerHelper.m_18980_(tag, this.stacks);
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		ContainerHelper.m_18973_(tag, this.stacks);
	}

	@Override
	public int m_6643_() {
		return this.stacks.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		// The slot must be 0 to 8; the list throws on any other index.
		return this.stacks.get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack taken = ContainerHelper.m_18969_(this.stacks, slot, amount);
		// m_6596_ runs only when something was actually taken.
		if (!taken.m_41619_())
			this.m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		return ContainerHelper.m_18966_(this.stacks, slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// No merge or size check: the stack replaces whatever was in the slot. The slot must be 0
		// to 8.
		this.stacks.set(slot, stack);
		this.m_6596_();
	}

	@Override
	public boolean m_6542_(Player player) {
		// Usable while this entity is still the one at its position and the player is within 8
		// blocks of the block's centre.
		BlockPos pos = this.m_58899_();
		// 64 is 8 squared, since the distance compared here is squared.
		return this.m_58904_() != null && this.m_58904_().m_7702_(pos) == this
				&& player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
	}

	@Override
	public void m_6211_() {
		// The entries are reset, not removed, so the size reported above stays nine.
		this.stacks.clear();
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("block.ember_and_icicle.isterminalcryoblock");
	}

	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		// The nine slots are shown as a 3x3 grid.
		return new DispenserMenu(id, inventory, this);
	}
}
