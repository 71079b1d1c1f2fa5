// Stand-in for Minecraft's MenuScreens (not the real game): the screen factory registered for each menu type, used to open menus on the client.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { // register
		// A duplicate keeps the first factory here; Minecraft stores the new one, then throws.
		if (SCREENS.putIfAbsent(type, factory) != null)
			throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
	}

	/** Host: opens the screen registered for the client-side menu's type, as the client does when the server opens a menu; null if none is registered. */
	@Nullable
	@SuppressWarnings("unchecked")
	public static Screen open(AbstractContainerMenu menu, Component title) {
		Minecraft minecraft = Minecraft.m_91087_();
		ScreenConstructor<AbstractContainerMenu, ?> factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.m_6772_());
		if (factory == null) // the game logs that it cannot open the menu and leaves it closed
			return null;
		Screen screen = factory.m_96214_(menu, minecraft.f_91074_.m_150109_(), title);
		minecraft.f_91074_.f_36095_ = menu;
		minecraft.m_91152_(screen);
		return screen;
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		U m_96214_(T menu, Inventory inventory, Component title); // create
	}
}
