/*
 * Registers five creative-mode tabs in the "ember_and_icicle" namespace through one
 * DeferredRegister, and adds one mod block to a vanilla tab. Each tab is built by a supplier
 * holding a builder chain: a Component made from an item_group key, a supplier that makes a fresh
 * ItemStack, and a lambda that passes the tab's entries to tabData in the order written. Every tab
 * after the first names the previous one through withTabsBefore, which chains them as weapons,
 * armor, blocks, items, mobs.
 */
package net.mcreator.emberandicicle.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * bus = MOD puts buildTabContentsVanilla on the mod event bus, which is where Forge posts
 * BuildCreativeModeTabContentsEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmberAndIcicleModTabs {
	/**
	 * The RegistryObjects below resolve only after REGISTRY has been registered on a mod event
	 * bus; calling get() on them before that fails.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "ember_and_icicle");
	/**
	 * The whole builder chain sits inside the register supplier, so it runs at registration time
	 * and not when this class loads. The item get() calls sit one lambda deeper, so they run only
	 * when the contents lambda is called.
	 */
	public static final RegistryObject<CreativeModeTab> EMBER_AND_ICICLE_WEAPONS = REGISTRY.register("ember_and_icicle_weapons",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.ember_and_icicle.ember_and_icicle_weapons")).m_257737_(() -> new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get())).m_257501_((parameters, tabData) -> {
				// The weapons tab has nine entries, and its icon item, WANDERERS_EDGE_SWORD, is
				// also its first entry.
				tabData.m_246326_(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
				tabData.m_246326_(EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get());
				tabData.m_246326_(EmberAndIcicleModItems.GARGOYLE_EMBER_UPGRATE_ITEM.get());
				tabData.m_246326_(EmberAndIcicleModItems.MAGMATIC_CLEAVER.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYOS_ICE_BREAKER.get());
				tabData.m_246326_(EmberAndIcicleModItems.ANCIENT_FLAME_BOMB.get());
				tabData.m_246326_(EmberAndIcicleModItems.ANCIENT_FLAME_REPULSION_BOMB.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYOGENIC_BOMB.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYOS_VORTEX_BOMB.get());
			}).m_257652_());
	/**
	 * getId() on the weapons tab is read only when this supplier runs, by which time that static
	 * field has been assigned; it places this tab after the weapons tab.
	 */
	public static final RegistryObject<CreativeModeTab> EMBER_AND_ICICLE_ARMOR = REGISTRY.register("ember_and_icicle_armor",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.ember_and_icicle.ember_and_icicle_armor")).m_257737_(() -> new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get())).withTabsBefore(EMBER_AND_ICICLE_WEAPONS.getId()).m_257501_((parameters, tabData) -> {
				// The armor icon is the chestplate, the second of these four entries, so a tab's
				// icon item need not head its list.
				tabData.m_246326_(EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get());
				tabData.m_246326_(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get());
				tabData.m_246326_(EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get());
				tabData.m_246326_(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get());
			}).m_257652_());
	/**
	 * This tab's icon is made from a vanilla Blocks constant rather than a mod block; ItemStack
	 * accepts it because Block implements ItemLike.
	 */
	public static final RegistryObject<CreativeModeTab> EMBER_AND_ICICLE_BLOCKS = REGISTRY.register("ember_and_icicle_blocks",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.ember_and_icicle.ember_and_icicle_blocks")).m_257737_(() -> new ItemStack(Blocks.f_271115_)).withTabsBefore(EMBER_AND_ICICLE_ARMOR.getId()).m_257501_((parameters, tabData) -> {
				// Block entries pass the result of m_5456_() on each block, whereas the other tabs
				// pass objects taken straight from EmberAndIcicleModItems; there are eleven block
				// entries.
				tabData.m_246326_(EmberAndIcicleModBlocks.EMBER_EFFIGY_STATUE_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.EMBER_CHECKPOINT_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.MOURNITE_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.CRYO_ICE_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.MOURNITE_TILE.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.MOURNITE_CRYO_LAMP.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.CRATE_IC.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.ANCIENT_FIRE_SPAWNER_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.ANCIENT_ICE_SPAWNER_BLOCK.get().m_5456_());
				tabData.m_246326_(EmberAndIcicleModBlocks.CRYOS_CHECKPOINT_IS.get().m_5456_());
			}).m_257652_());
	/**
	 * The items tab follows the blocks tab and, with 27 entries, has the longest list.
	 */
	public static final RegistryObject<CreativeModeTab> EMBER_AND_ICICLE_ITEMS = REGISTRY.register("ember_and_icicle_items",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.ember_and_icicle.ember_and_icicle_items")).m_257737_(() -> new ItemStack(EmberAndIcicleModItems.GARGOYLE_FRAGMENT.get())).withTabsBefore(EMBER_AND_ICICLE_BLOCKS.getId()).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(EmberAndIcicleModItems.GARGOYLE_FRAGMENT.get());
				tabData.m_246326_(EmberAndIcicleModItems.PRIMORDIAL_EMBER_ITEM.get());
				tabData.m_246326_(EmberAndIcicleModItems.EMBER_KEY_ITEM.get());
				tabData.m_246326_(EmberAndIcicleModItems.EFFIGY_RELIC.get());
				tabData.m_246326_(EmberAndIcicleModItems.SUMMON_EMBER_STATUE.get());
				tabData.m_246326_(EmberAndIcicleModItems.CARNAGE_ELIXIR.get());
				tabData.m_246326_(EmberAndIcicleModItems.OATH_SLAB.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_WRATH.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_RELIEF.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_BULWAR.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_VIGOR.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_LIGHTNESS.get());
				tabData.m_246326_(EmberAndIcicleModItems.GEMOF_ACCELERATION.get());
				tabData.m_246326_(EmberAndIcicleModItems.MECHANICAL_GLACIAL_CORE_RELIC.get());
				tabData.m_246326_(EmberAndIcicleModItems.RUNIC_PUNCHED_CARD.get());
				tabData.m_246326_(EmberAndIcicleModItems.OATH_SCROLL.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYO_CRYSTAL.get());
				tabData.m_246326_(EmberAndIcicleModItems.LESSERANCESTRALFLAME.get());
				tabData.m_246326_(EmberAndIcicleModItems.MOURNITE_INGOT.get());
				tabData.m_246326_(EmberAndIcicleModItems.ROCK_OF_EMBERS.get());
				tabData.m_246326_(EmberAndIcicleModItems.MOURNITE_PLATE.get());
				tabData.m_246326_(EmberAndIcicleModItems.POETIC_STELE_I.get());
				tabData.m_246326_(EmberAndIcicleModItems.POETIC_STELE_II.get());
				tabData.m_246326_(EmberAndIcicleModItems.POETIC_STELLE_III.get());
				tabData.m_246326_(EmberAndIcicleModItems.IS_TORNNOTESOFTHEWANDERER.get());
				tabData.m_246326_(EmberAndIcicleModItems.DISSOLUTION_SCROLL.get());
				tabData.m_246326_(EmberAndIcicleModItems.RESTORATIONRING.get());
			}).m_257652_());
	/**
	 * The mobs tab ends the chain; its icon is FIRE_GARGOYLE_SPAWN_EGG, the fourth of its eight
	 * spawn eggs.
	 */
	public static final RegistryObject<CreativeModeTab> EMBER_AND_ICICLE_MOBS = REGISTRY.register("ember_and_icicle_mobs",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.ember_and_icicle.ember_and_icicle_mobs")).m_257737_(() -> new ItemStack(EmberAndIcicleModItems.FIRE_GARGOYLE_SPAWN_EGG.get())).withTabsBefore(EMBER_AND_ICICLE_ITEMS.getId()).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(EmberAndIcicleModItems.IRON_ROLLER_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.FLAME_IMP_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.EMBER_EFFIGY_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.FIRE_GARGOYLE_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.ICE_SENTINEL_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYO_AERIAL_WATCHER_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYOS_AUTOMATON_SPAWN_EGG.get());
				tabData.m_246326_(EmberAndIcicleModItems.CRYOS_EXECUTIONER_SPAWN_EGG.get());
			}).m_257652_());

	/**
	 * The parameter named tabData here is the event itself, not the lambda argument of the same
	 * name used above.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// == compares references, so only an event that carries this same
		// CreativeModeTabs.f_256788_ instance matches; every other tab passes through unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// EXAMPLEBLOCK's m_5456_() result is the only entry added here, and it is not listed
			// in any of the five mod tabs.
			tabData.m_246326_(EmberAndIcicleModBlocks.EXAMPLEBLOCK.get().m_5456_());
		}
	}
}
