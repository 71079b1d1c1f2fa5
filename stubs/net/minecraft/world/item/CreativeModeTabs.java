// Stand-in for Minecraft's CreativeModeTabs (not the real game): the vanilla tab the mod names, registered under its minecraft id.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks", CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.buildingBlocks")).m_257652_());

	private static ResourceKey<CreativeModeTab> register(String id, CreativeModeTab tab) {
		ResourceLocation location = new ResourceLocation("minecraft", id);
		RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).register(location, tab);
		return ResourceKey.m_135785_(Registries.f_279569_, location);
	}
}
