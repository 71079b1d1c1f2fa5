/*
 * During client setup, binds each of the mod's menu types from EmberAndIcicleModMenus to the
 * screen class that draws it. When a menu of one of these types is opened, the client then builds
 * the matching screen around that menu.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.client.gui.ISTornNotesGuiScreen;
import net.mcreator.emberandicicle.client.gui.LoreISAriaFatherScreen;
import net.mcreator.emberandicicle.client.gui.OathSlabGuiScreen;
import net.mcreator.emberandicicle.client.gui.SteleIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIIGUIScreen;
import net.mcreator.emberandicicle.world.inventory.ISTornNotesGuiMenu;
import net.mcreator.emberandicicle.world.inventory.LoreISAriaFatherMenu;
import net.mcreator.emberandicicle.world.inventory.OathSlabGuiMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIIGUIMenu;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers this block to the main thread after the parallel setup phase. The
		// menu-to-screen table in MenuScreens is shared state, and writing to it from the worker
		// threads that deliver this event is not thread-safe.
		event.enqueueWork(() -> {
			// The explicit ScreenConstructor cast fixes the generic menu and screen types so the
			// constructor reference resolves. The screen's constructor receives the opened menu,
			// so each pair must name the menu class that its menu type actually produces.
			MenuScreens.m_96206_(EmberAndIcicleModMenus.OATH_SLAB_GUI.get(),
					(MenuScreens.ScreenConstructor<OathSlabGuiMenu, OathSlabGuiScreen>) OathSlabGuiScreen::new);
			MenuScreens.m_96206_(EmberAndIcicleModMenus.LORE_IS_ARIA_FATHER.get(),
					(MenuScreens.ScreenConstructor<LoreISAriaFatherMenu, LoreISAriaFatherScreen>) LoreISAriaFatherScreen::new);
			MenuScreens.m_96206_(EmberAndIcicleModMenus.STELE_IGUI.get(),
					(MenuScreens.ScreenConstructor<SteleIGUIMenu, SteleIGUIScreen>) SteleIGUIScreen::new);
			MenuScreens.m_96206_(EmberAndIcicleModMenus.STELE_IIGUI.get(),
					(MenuScreens.ScreenConstructor<SteleIIGUIMenu, SteleIIGUIScreen>) SteleIIGUIScreen::new);
			MenuScreens.m_96206_(EmberAndIcicleModMenus.STELE_IIIGUI.get(),
					(MenuScreens.ScreenConstructor<SteleIIIGUIMenu, SteleIIIGUIScreen>) SteleIIIGUIScreen::new);
			MenuScreens.m_96206_(EmberAndIcicleModMenus.IS_TORN_NOTES_GUI.get(),
					(MenuScreens.ScreenConstructor<ISTornNotesGuiMenu, ISTornNotesGuiScreen>) ISTornNotesGuiScreen::new);
		});
	}
}
