/*
 * Opens each item-based lore menu through the server player and checks what the client shows. It
 * checks the screen's class, that the screen wraps the client player's open container menu, and
 * that one rendered frame draws the expected title. A final check opens the Aria father lore menu
 * directly through the network hooks with a provider built here, which shows the menu-to-screen
 * binding works without an opener in the mod.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.mcreator.emberandicicle.client.gui.ISTornNotesGuiScreen;
import net.mcreator.emberandicicle.client.gui.LoreISAriaFatherScreen;
import net.mcreator.emberandicicle.client.gui.OathSlabGuiScreen;
import net.mcreator.emberandicicle.client.gui.SteleIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIIGUIScreen;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.world.inventory.LoreISAriaFatherMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class MenuScreensTest {
	/** Checks the open screen's class and menu, and that a frame draws its title. */
	private static void assertShown(Class<? extends Screen> screen, String title) {
		Minecraft mc = Minecraft.m_91087_();
		assertInstanceOf(screen, mc.f_91080_);
		// Same instance, not just the same class: the screen must be bound to the menu the client
		// player has open.
		assertSame(mc.f_91074_.f_36095_, ((AbstractContainerScreen<?>) mc.f_91080_).m_6262_());
		mc.frame(0);
		// Matches the first argument of any recorded drawString call against the title; the title
		// doubles as the failure message.
		assertTrue(mc.guiGraphics.calls.stream().anyMatch(c -> c.name().equals("drawString") && c.args().get(0).equals(title)), title);
	}

	@Test
	void eachMenuOpensItsScreenOnTheClient() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Map.of fixes no iteration order, so each check closes its menu and must not depend on
		// the one before.
		Map<RegistryObject<Item>, List<Object>> openers = Map.of(EmberAndIcicleModItems.POETIC_STELE_I, List.of(SteleIGUIScreen.class, "Poetic Stele I"),
				EmberAndIcicleModItems.POETIC_STELE_II, List.of(SteleIIGUIScreen.class, "Poetic Stele II"), EmberAndIcicleModItems.POETIC_STELLE_III,
				List.of(SteleIIIGUIScreen.class, "Poetic Stele III"), EmberAndIcicleModItems.IS_TORNNOTESOFTHEWANDERER, List.of(ISTornNotesGuiScreen.class, "Torn Note of the Wanderer"),
				EmberAndIcicleModItems.OATH_SLAB, List.of(OathSlabGuiScreen.class, "Oath Slab"));
		openers.forEach((item, screen) -> {
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
			player.f_8941_.useItem(InteractionHand.MAIN_HAND);
			assertShown((Class<? extends Screen>) screen.get(0), (String) screen.get(1));
			// Closes through the client player so that the next item opens from a clean state.
			Minecraft.m_91087_().f_91074_.m_6915_();
		});

		// Nothing in the mod opens the lore menu; the server opening it shows its screen all the same.
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Lore");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player opener) {
				// Passes null as the last constructor argument; the screen still opens and draws
				// its title with it.
				return new LoreISAriaFatherMenu(id, inventory, null);
			}
		});
		assertShown(LoreISAriaFatherScreen.class, "Lore");
	}
}
