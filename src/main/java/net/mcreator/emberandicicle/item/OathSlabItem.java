package net.mcreator.emberandicicle.item;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.world.inventory.OathSlabGuiMenu;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Slab with gem slots, held as an item handler capability; Forge saves it with the stack, so the
 * gems follow copies, saves and ItemStack.of. Using it opens OATH_SLAB_GUI on those slots.
 */
public class OathSlabItem extends Item {
	/** Number of gem slots; one gem fits in each. */
	public static final int GEM_SLOTS = 3;

	public OathSlabItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// The hand goes with the menu, so both sides read the gem slots of the same stack.
		if (player instanceof ServerPlayer serverPlayer) {
			// The one boolean written below must match what OathSlabGuiMenu reads, with true
			// meaning the off hand.
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Oath Slab");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
					// The server passes the hand directly, and the client rebuilds it from the
					// boolean.
					return new OathSlabGuiMenu(id, inventory, hand);
				}
			}, buf -> buf.writeBoolean(hand == InteractionHand.OFF_HAND));
		}
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return new ICapabilitySerializable<CompoundTag>() {
			// Three slots holding one item each, so a slab carries at most three gems.
			private final ItemStackHandler gems = new ItemStackHandler(GEM_SLOTS) {
				@Override
				public int getSlotLimit(int slot) {
					return 1;
				}

				// Only gems go in, matched by registry path like the other gem handlers.
				@Override
				public boolean isItemValid(int slot, ItemStack gem) {
					// Only the path is checked, so an item from any namespace whose path starts
					// with gemof_ passes.
					return ForgeRegistries.ITEMS.getKey(gem.m_41720_()).m_135815_().startsWith("gemof_");
				}
			};
			// Every lookup shares one handler, so the menu slots and the saved tag see the same
			// stacks.
			private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> gems);

			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
				// Only the item handler is exposed, and the side is ignored.
				return cap == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : LazyOptional.empty();
			}

			@Override
			public CompoundTag serializeNBT() {
				// The saved tag is just the slot contents, and deserializing replaces all three
				// slots.
				return gems.serializeNBT();
			}

			@Override
			public void deserializeNBT(CompoundTag tag) {
				gems.deserializeNBT(tag);
			}
		};
	}
}
