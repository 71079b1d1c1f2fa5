/*
 * Uncommon single-stack item that works only as a reader. On use the server opens the STELE_IIIGUI
 * menu through NetworkHooks, the client follows with its screen, and the stack is never changed or
 * used up.
 */
package net.mcreator.emberandicicle.item;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMenus;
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
import net.minecraftforge.network.NetworkHooks;

/**
 * Reading it opens the STELE_IIIGUI menu, which shows its text, as its block does.
 */
public class PoeticStelleIIIItem extends Item {
	public PoeticStelleIIIItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// The server opens the menu and the client follows with the screen.
		if (player instanceof ServerPlayer serverPlayer) {
			// The player's block position goes with the open request as the menu's extra data.
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// A fixed literal title, not a translation key.
					return Component.m_237113_("Poetic Stele III");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
					// The menu is made by its registered menu type from the window id and the
					// player's inventory.
					return EmberAndIcicleModMenus.STELE_IIIGUI.get().m_39985_(id, inventory);
				}
			}, player.m_20183_());
		}
		// The same stack comes back; success on the client, consume on the server.
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
	}
}
