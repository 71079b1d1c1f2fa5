/*
 * Checks the registered creative tabs after startup. It covers the items each of the mod's five
 * tabs lists, in order, the chain in which the tabs are placed, their icon items, and what the
 * vanilla building blocks tab holds. ids() turns stacks into a space-separated string of registry
 * paths, so each whole tab compares as one string.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.emberandicicle.init.EmberAndIcicleModTabs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class CreativeTabsTest {
	private static String ids(Collection<ItemStack> stacks) {
		// Keeps only the path, so namespaces are not checked; vanilla items such as decorated_pot
		// match the same way.
		return stacks.stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).collect(Collectors.joining(" "));
	}

	@Test
	void theModsTabsListTheirItemsInChainAndBuildingBlocksGetsTheExampleBlock() {
		Host.start();
		// This order is the order of the expected strings and of the tabsBefore chain checked
		// below.
		List<RegistryObject<CreativeModeTab>> tabs = List.of(EmberAndIcicleModTabs.EMBER_AND_ICICLE_WEAPONS, EmberAndIcicleModTabs.EMBER_AND_ICICLE_ARMOR,
				EmberAndIcicleModTabs.EMBER_AND_ICICLE_BLOCKS, EmberAndIcicleModTabs.EMBER_AND_ICICLE_ITEMS, EmberAndIcicleModTabs.EMBER_AND_ICICLE_MOBS);
		// Display items are compared in full, so any added, removed or reordered item fails the
		// test.
		assertEquals(List.of(
				"wanderers_edge_sword molten_gargoyle_aegis gargoyle_ember_upgrate_item magmatic_cleaver cryos_ice_breaker ancient_flame_bomb ancient_flame_repulsion_bomb cryogenic_bomb cryos_vortex_bomb",
				"wanderer_armor_helmet wanderer_armor_chestplate wanderer_armor_leggings wanderer_armor_boots",
				"ember_effigy_statue_block ancient_magma_block ember_checkpoint_block mournite_block cryo_ice_block mournite_tile mournite_cryo_lamp crate_ic ancient_fire_spawner_block ancient_ice_spawner_block cryos_checkpoint_is",
				"gargoyle_fragment primordial_ember_item ember_key_item effigy_relic summon_ember_statue carnage_elixir oath_slab gemof_wrath gemof_relief gemof_bulwar gemof_vigor gemof_lightness gemof_acceleration mechanical_glacial_core_relic runic_punched_card oath_scroll cryo_crystal lesserancestralflame mournite_ingot rock_of_embers mournite_plate poetic_stele_i poetic_stele_ii poetic_stelle_iii is_tornnotesofthewanderer dissolution_scroll restorationring",
				"iron_roller_spawn_egg flame_imp_spawn_egg ember_effigy_spawn_egg fire_gargoyle_spawn_egg ice_sentinel_spawn_egg cryo_aerial_watcher_spawn_egg cryos_automaton_spawn_egg cryos_executioner_spawn_egg"),
				tabs.stream().map(tab -> ids(tab.get().m_260957_())).toList());
		// Each tab after the first is placed after the one before; icons as the code names them.
		for (int i = 1; i < tabs.size(); i++)
			assertEquals(List.of(tabs.get(i - 1).getId()), tabs.get(i).get().tabsBefore);
		// One icon per tab in tab order: the armor tab shows the chestplate and the blocks tab
		// shows a decorated pot.
		assertEquals("wanderers_edge_sword wanderer_armor_chestplate decorated_pot gargoyle_fragment fire_gargoyle_spawn_egg",
				ids(tabs.stream().map(tab -> tab.get().m_40787_()).toList()));

		// The vanilla tab is looked up in the active registry by its id, and it must list only
		// exampleblock.
		CreativeModeTab buildingBlocks = (CreativeModeTab) RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(new ResourceLocation("minecraft", "building_blocks"));
		assertEquals("exampleblock", ids(buildingBlocks.m_260957_()));
	}
}
