/*
 * Registers six menu types under the ember_and_icicle namespace, each built with
 * IForgeMenuType.create. This lets the client-side menu be constructed from a window id, the
 * player inventory and an extra data buffer sent by the server when the menu is opened. The
 * deferred register creates them lazily when the menu type registry event fires.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.world.inventory.ISTornNotesGuiMenu;
import net.mcreator.emberandicicle.world.inventory.LoreISAriaFatherMenu;
import net.mcreator.emberandicicle.world.inventory.OathSlabGuiMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIIGUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EmberAndIcicleModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "ember_and_icicle");
	/**
	 * Each constructor reference must match the (int, Inventory, FriendlyByteBuf) factory shape
	 * that IForgeMenuType.create expects. The registry path, such as oath_slab_gui, is the id
	 * stored in the registry and must stay lowercase.
	 */
	public static final RegistryObject<MenuType<OathSlabGuiMenu>> OATH_SLAB_GUI = REGISTRY.register("oath_slab_gui", () -> IForgeMenuType.create(OathSlabGuiMenu::new));
	public static final RegistryObject<MenuType<LoreISAriaFatherMenu>> LORE_IS_ARIA_FATHER = REGISTRY.register("lore_is_aria_father", () -> IForgeMenuType.create(LoreISAriaFatherMenu::new));
	public static final RegistryObject<MenuType<SteleIGUIMenu>> STELE_IGUI = REGISTRY.register("stele_igui", () -> IForgeMenuType.create(SteleIGUIMenu::new));
	public static final RegistryObject<MenuType<SteleIIGUIMenu>> STELE_IIGUI = REGISTRY.register("stele_iigui", () -> IForgeMenuType.create(SteleIIGUIMenu::new));
	public static final RegistryObject<MenuType<SteleIIIGUIMenu>> STELE_IIIGUI = REGISTRY.register("stele_iiigui", () -> IForgeMenuType.create(SteleIIIGUIMenu::new));
	public static final RegistryObject<MenuType<ISTornNotesGuiMenu>> IS_TORN_NOTES_GUI = REGISTRY.register("is_torn_notes_gui", () -> IForgeMenuType.create(ISTornNotesGuiMenu::new));
}
