// Stand-in for Forge's BuildCreativeModeTabContentsEvent (not the real Forge): fills one creative tab; posted once per tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> entries;

	private BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
		this.tabKey = tabKey;
		this.entries = entries;
	}

	/** Builds every registered tab (vanilla ones included): its own generator first, then this event on the bus. */
	public static void postForEachTab(IEventBus bus) {
		ForgeRegistry<CreativeModeTab> registry = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
		CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
		for (ResourceLocation id : registry.getKeys()) {
			CreativeModeTab tab = registry.getValue(id);
			List<ItemStack> entries = new ArrayList<>();
			tab.getDisplayItemsGenerator().m_257865_(parameters, (stack, visibility) -> entries.add(stack));
			bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, id), entries));
			tab.setDisplayItems(entries);
		}
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	/**
	 * The visibility is dropped and the stack is just appended, while Forge's event keeps each
	 * entry's visibility and lets listeners insert next to other stacks.
	 */
	@Override
	public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
		entries.add(stack);
	}
}
