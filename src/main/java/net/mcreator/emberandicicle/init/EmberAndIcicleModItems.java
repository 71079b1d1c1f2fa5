/*
 * Declares the mod's item registrations, all under the ember_and_icicle namespace, through one
 * Forge DeferredRegister held in REGISTRY. Each public field is a RegistryObject handle. The
 * handle's name is fixed when the field initializes, but the item object is built later, when
 * Forge fires item registration and calls the supplier passed to register. The entries are of five
 * kinds: items built with no arguments, the four wanderer armor pieces, spawn eggs tied to entity
 * handles, plain block items made by the block helper, and blocks that get their own display item
 * class. Java runs the static initializers top to bottom, so REGISTRY is created before any entry
 * uses it.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.block.display.AerialwatcheroffblockDisplayItem;
import net.mcreator.emberandicicle.block.display.AncientMagmaBlockBarrierDisplayItem;
import net.mcreator.emberandicicle.block.display.AutomatoncryoblockDisplayItem;
import net.mcreator.emberandicicle.block.display.CryoicebreakerplaceDisplayItem;
import net.mcreator.emberandicicle.block.display.EmberEffigyStatueBlockDisplayItem;
import net.mcreator.emberandicicle.block.display.ISFactoryEntranceDisplayItem;
import net.mcreator.emberandicicle.block.display.ISFactoryEntranceVertDisplayItem;
import net.mcreator.emberandicicle.block.display.IscryoCaelyxpilarDisplayItem;
import net.mcreator.emberandicicle.block.display.IscryoOrvahnpilarDisplayItem;
import net.mcreator.emberandicicle.block.display.IscryoRykarnpilarDisplayItem;
import net.mcreator.emberandicicle.block.display.IscryoSycrispilarDisplayItem;
import net.mcreator.emberandicicle.block.display.IscryoYshaarpilarDisplayItem;
import net.mcreator.emberandicicle.block.display.IsterminalcryoblockDisplayItem;
import net.mcreator.emberandicicle.item.AncientFlameBombItem;
import net.mcreator.emberandicicle.item.AncientFlameRepulsionBombItem;
import net.mcreator.emberandicicle.item.CarnageElixirItem;
import net.mcreator.emberandicicle.item.CryoCrystalItem;
import net.mcreator.emberandicicle.item.CryoWaterItem;
import net.mcreator.emberandicicle.item.CryogenicBombItem;
import net.mcreator.emberandicicle.item.CryosIceBreakerItem;
import net.mcreator.emberandicicle.item.CryosVortexBombItem;
import net.mcreator.emberandicicle.item.DissolutionScrollItem;
import net.mcreator.emberandicicle.item.EffigyRelicItem;
import net.mcreator.emberandicicle.item.EmberKeyItemItem;
import net.mcreator.emberandicicle.item.GargoyleEmberUpgrateItemItem;
import net.mcreator.emberandicicle.item.GargoyleFragmentItem;
import net.mcreator.emberandicicle.item.GemofAccelerationItem;
import net.mcreator.emberandicicle.item.GemofBulwarItem;
import net.mcreator.emberandicicle.item.GemofLightnessItem;
import net.mcreator.emberandicicle.item.GemofReliefItem;
import net.mcreator.emberandicicle.item.GemofVigorItem;
import net.mcreator.emberandicicle.item.GemofWrathItem;
import net.mcreator.emberandicicle.item.ISTornnotesofthewandererItem;
import net.mcreator.emberandicicle.item.ImpSparkItem;
import net.mcreator.emberandicicle.item.ItemcarnageplaceholderItem;
import net.mcreator.emberandicicle.item.LesserancestralflameItem;
import net.mcreator.emberandicicle.item.MagmaticCleaverItem;
import net.mcreator.emberandicicle.item.MechanicalGlacialCoreRelicItem;
import net.mcreator.emberandicicle.item.MisalignedMatterItem;
import net.mcreator.emberandicicle.item.MoltenGargoyleAegisItem;
import net.mcreator.emberandicicle.item.MourniteIngotItem;
import net.mcreator.emberandicicle.item.MournitePlateItem;
import net.mcreator.emberandicicle.item.OathScrollItem;
import net.mcreator.emberandicicle.item.OathSlabItem;
import net.mcreator.emberandicicle.item.PlaceholderProjectilesItem;
import net.mcreator.emberandicicle.item.PoeticSteleIIItem;
import net.mcreator.emberandicicle.item.PoeticSteleIItem;
import net.mcreator.emberandicicle.item.PoeticStelleIIIItem;
import net.mcreator.emberandicicle.item.PrimordialEmberItemItem;
import net.mcreator.emberandicicle.item.RestorationringItem;
import net.mcreator.emberandicicle.item.RockOfEmbersItem;
import net.mcreator.emberandicicle.item.RunicPunchedCardItem;
import net.mcreator.emberandicicle.item.SummonEmberStatueItem;
import net.mcreator.emberandicicle.item.WandererArmorItem;
import net.mcreator.emberandicicle.item.WanderersEdgeSwordItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class holds only static handles. Other code reads the items through get(), which works only
 * after item registration has filled the handle, so any call made earlier fails instead of
 * returning an item.
 */
public class EmberAndIcicleModItems {
	/**
	 * This must stay the first field, because every later initializer and the block helper call
	 * REGISTRY.register. Moved lower, it would still be null when those earlier initializers ran,
	 * and class loading would fail. The suppliers given to it run only once this register has been
	 * attached to the mod event bus.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"ember_and_icicle");
	/**
	 * The string becomes the path of the id, so this item is
	 * ember_and_icicle:wanderers_edge_sword. It must be a valid lowercase resource path and
	 * distinct from every other name here, because DeferredRegister rejects a second registration
	 * under the same name.
	 */
	public static final RegistryObject<Item> WANDERERS_EDGE_SWORD = REGISTRY
			.register("wanderers_edge_sword", () -> new WanderersEdgeSwordItem());
	/**
	 * The handle is typed as WandererArmorItem so callers get the subclass without a cast. The
	 * four armor pieces use the same class and differ only in the ArmorItem.Type slot, and each
	 * gets its own fresh Item.Properties.
	 */
	public static final RegistryObject<WandererArmorItem> WANDERER_ARMOR_HELMET = REGISTRY.register(
			"wanderer_armor_helmet",
			() -> new WandererArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<WandererArmorItem> WANDERER_ARMOR_CHESTPLATE = REGISTRY.register(
			"wanderer_armor_chestplate",
			() -> new WandererArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<WandererArmorItem> WANDERER_ARMOR_LEGGINGS = REGISTRY.register(
			"wanderer_armor_leggings",
			() -> new WandererArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	/**
	 * Boots complete the set of four slots. A missing slot simply has no wanderer piece
	 * registered.
	 */
	public static final RegistryObject<WandererArmorItem> WANDERER_ARMOR_BOOTS = REGISTRY.register(
			"wanderer_armor_boots",
			() -> new WandererArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The entity's RegistryObject is passed rather than its get() result, so ForgeSpawnEggItem
	 * looks the entity type up lazily; entity types need not exist yet when this item is built.
	 * The two ints are the egg's background and highlight colors, in that order.
	 */
	public static final RegistryObject<Item> IRON_ROLLER_SPAWN_EGG = REGISTRY
			.register("iron_roller_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.IRON_ROLLER, -10066330, -26266,
							new Item.Properties()));
	/**
	 * Swapping the two color arguments swaps which color fills the egg body and which fills the
	 * spots.
	 */
	public static final RegistryObject<Item> FLAME_IMP_SPAWN_EGG = REGISTRY
			.register("flame_imp_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.FLAME_IMP, -39424, -10066330,
							new Item.Properties()));
	public static final RegistryObject<Item> EMBER_EFFIGY_SPAWN_EGG = REGISTRY
			.register("ember_effigy_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.EMBER_EFFIGY, -39424, -39373,
							new Item.Properties()));
	/**
	 * Both color arguments are the same value, so the body and spots of this egg share one color.
	 */
	public static final RegistryObject<Item> MAGMA_GARGOYLE_BALL_SPAWN_EGG = REGISTRY
			.register("magma_gargoyle_ball_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL, -1, -1,
							new Item.Properties()));
	/**
	 * Reading EmberAndIcicleModBlocks.EXAMPLEBLOCK here loads that class if it is not loaded yet,
	 * so the block's RegistryObject and its id exist before the block helper reads getId().
	 */
	public static final RegistryObject<Item> EXAMPLEBLOCK = block(EmberAndIcicleModBlocks.EXAMPLEBLOCK);
	public static final RegistryObject<Item> FIRE_GARGOYLE_SPAWN_EGG = REGISTRY
			.register("fire_gargoyle_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.FIRE_GARGOYLE, -13421773, -39373,
							new Item.Properties()));
	/**
	 * These items are built with no arguments here, so any properties such as stack size or
	 * durability come from inside the item class.
	 */
	public static final RegistryObject<Item> MOLTEN_GARGOYLE_AEGIS = REGISTRY.register("molten_gargoyle_aegis",
			() -> new MoltenGargoyleAegisItem());
	public static final RegistryObject<Item> MAGMABARRIERBLOCK = block(EmberAndIcicleModBlocks.MAGMABARRIERBLOCK);
	public static final RegistryObject<Item> GARGOYLE_FRAGMENT = REGISTRY.register("gargoyle_fragment",
			() -> new GargoyleFragmentItem());
	public static final RegistryObject<Item> PRIMORDIAL_EMBER_ITEM = REGISTRY.register("primordial_ember_item",
			() -> new PrimordialEmberItemItem());
	/**
	 * The string is the saved id. Renaming it makes worlds, recipes and loot tables that refer to
	 * the old id lose track of this item, so it is kept exactly as it is.
	 */
	public static final RegistryObject<Item> GARGOYLE_EMBER_UPGRATE_ITEM = REGISTRY
			.register("gargoyle_ember_upgrate_item", () -> new GargoyleEmberUpgrateItemItem());
	/**
	 * The item name is taken from the block's registry id at class load, which works because a
	 * RegistryObject knows its name as soon as it is registered. The block itself is fetched with
	 * get() only inside the supplier: Forge registers blocks before items, so by the time the
	 * supplier runs the block handle is filled, whereas calling get() here at field initialization
	 * would fail.
	 */
	public static final RegistryObject<Item> EMBER_EFFIGY_STATUE_BLOCK = REGISTRY.register(
			EmberAndIcicleModBlocks.EMBER_EFFIGY_STATUE_BLOCK.getId().m_135815_(),
			() -> new EmberEffigyStatueBlockDisplayItem(
					EmberAndIcicleModBlocks.EMBER_EFFIGY_STATUE_BLOCK.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> EMBER_KEY_ITEM = REGISTRY.register("ember_key_item",
			() -> new EmberKeyItemItem());
	/**
	 * From here on, plain block items go through the block helper, which keeps the item's path
	 * equal to the block's path.
	 */
	public static final RegistryObject<Item> ANCIENT_MAGMA_BLOCK = block(EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK);
	public static final RegistryObject<Item> FG_DUNGEON_AMBIENT_MUSIC_BLOCK = block(
			EmberAndIcicleModBlocks.FG_DUNGEON_AMBIENT_MUSIC_BLOCK);
	public static final RegistryObject<Item> EFFIGY_RELIC = REGISTRY.register("effigy_relic",
			() -> new EffigyRelicItem());
	public static final RegistryObject<Item> IMP_SPARK = REGISTRY.register("imp_spark",
			() -> new ImpSparkItem());
	public static final RegistryObject<Item> EMBER_CHECKPOINT_BLOCK = block(
			EmberAndIcicleModBlocks.EMBER_CHECKPOINT_BLOCK);
	/**
	 * This egg is registered later in the file than the other eggs; declaration order only affects
	 * the order in which this register adds its entries.
	 */
	public static final RegistryObject<Item> ICE_SENTINEL_SPAWN_EGG = REGISTRY
			.register("ice_sentinel_spawn_egg",
					() -> new ForgeSpawnEggItem(EmberAndIcicleModEntities.ICE_SENTINEL, -16737793, -16724788,
							new Item.Properties()));
	public static final RegistryObject<Item> PLACEHOLDER_PROJECTILES = REGISTRY.register("placeholder_projectiles",
			() -> new PlaceholderProjectilesItem());
	public static final RegistryObject<Item> SUMMON_EMBER_STATUE = REGISTRY.register("summon_ember_statue",
			() -> new SummonEmberStatueItem());
	/**
	 * The gem items each hold a distinct registry name, and each is built by its own item class
	 * with no arguments.
	 */
	public static final RegistryObject<Item> GEMOF_WRATH = REGISTRY.register("gemof_wrath",
			() -> new GemofWrathItem());
	public static final RegistryObject<Item> GEMOF_RELIEF = REGISTRY.register("gemof_relief",
			() -> new GemofReliefItem());
	public static final RegistryObject<Item> GEMOF_BULWAR = REGISTRY.register("gemof_bulwar",
			() -> new GemofBulwarItem());
	public static final RegistryObject<Item> GEMOF_VIGOR = REGISTRY.register("gemof_vigor",
			() -> new GemofVigorItem());
	public static final RegistryObject<Item> GEMOF_LIGHTNESS = REGISTRY.register("gemof_lightness",
			() -> new GemofLightnessItem());
	public static final RegistryObject<Item> GEMOF_ACCELERATION = REGISTRY.register("gemof_acceleration",
			() -> new GemofAccelerationItem());
	/**
	 * This item wraps a block and is registered by the block helper the same way as any other
	 * plain block item.
	 */
	public static final RegistryObject<Item> PLACE_VOID_BLOCK_STRUCTURE = block(
			EmberAndIcicleModBlocks.PLACE_VOID_BLOCK_STRUCTURE);
	public static final RegistryObject<Item> OATH_SLAB = REGISTRY.register("oath_slab",
			() -> new OathSlabItem());
	public static final RegistryObject<Item> CARNAGE_ELIXIR = REGISTRY.register("carnage_elixir",
			() -> new CarnageElixirItem());
	public static final RegistryObject<Item> ITEMCARNAGEPLACEHOLDER = REGISTRY
			.register("itemcarnageplaceholder", () -> new ItemcarnageplaceholderItem());
	/**
	 * Each block item here depends on the matching field in EmberAndIcicleModBlocks. If that block
	 * is removed, this line no longer compiles, so the two files must be changed together.
	 */
	public static final RegistryObject<Item> CRYO_PIPELINE = block(EmberAndIcicleModBlocks.CRYO_PIPELINE);
	public static final RegistryObject<Item> ANCIENT_ICE_CORE_BLOCK = block(
			EmberAndIcicleModBlocks.ANCIENT_ICE_CORE_BLOCK);
	/**
	 * The five rune block items are separate registrations. Adding a sixth needs both a block
	 * field and a line here.
	 */
	public static final RegistryObject<Item> ANCIENT_ICE_RUNE_1 = block(EmberAndIcicleModBlocks.ANCIENT_ICE_RUNE_1);
	public static final RegistryObject<Item> ANCIENT_ICE_RUNE_2 = block(EmberAndIcicleModBlocks.ANCIENT_ICE_RUNE_2);
	public static final RegistryObject<Item> ANCIENT_ICE_RUNE_3 = block(EmberAndIcicleModBlocks.ANCIENT_ICE_RUNE_3);
	public static final RegistryObject<Item> ANCIENT_ICE_RUNE_4 = block(EmberAndIcicleModBlocks.ANCIENT_ICE_RUNE_4);
	public static final RegistryObject<Item> ANCIENT_ICE_RUNE_5 = block(EmberAndIcicleModBlocks.ANCIENT_ICE_RUNE_5);
	/**
	 * The spawn egg takes the same lazy entity handle as the others, with its own color pair.
	 */
	public static final RegistryObject<Item> CRYO_AERIAL_WATCHER_SPAWN_EGG = REGISTRY
			.register("cryo_aerial_watcher_spawn_egg", () -> new ForgeSpawnEggItem(
					EmberAndIcicleModEntities.CRYO_AERIAL_WATCHER, -6710887, -16737895,
					new Item.Properties()));
	public static final RegistryObject<Item> CRYO_CRYSTAL_CLUSTER_BLOCK = block(
			EmberAndIcicleModBlocks.CRYO_CRYSTAL_CLUSTER_BLOCK);
	public static final RegistryObject<Item> ANCIENT_IRON_TRAP_DOOR = block(
			EmberAndIcicleModBlocks.ANCIENT_IRON_TRAP_DOOR);
	public static final RegistryObject<Item> IRON_GRID_BLOCK = block(EmberAndIcicleModBlocks.IRON_GRID_BLOCK);
	/**
	 * The registry name here is cryo_water_bucket, while the class is CryoWaterItem. Data files
	 * look the item up by the name, not by the class.
	 */
	public static final RegistryObject<Item> CRYO_WATER_BUCKET = REGISTRY.register("cryo_water_bucket",
			() -> new CryoWaterItem());
	/**
	 * This is the same pattern as the statue entry: the name comes from the block's id, and a
	 * dedicated display item class wraps the block, fetched lazily, with fresh properties.
	 */
	public static final RegistryObject<Item> ANCIENT_MAGMA_BLOCK_BARRIER = REGISTRY.register(
			EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER.getId().m_135815_(),
			() -> new AncientMagmaBlockBarrierDisplayItem(
					EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> MAGMATIC_CLEAVER = REGISTRY.register("magmatic_cleaver",
			() -> new MagmaticCleaverItem());
	public static final RegistryObject<Item> MECHANICAL_GLACIAL_CORE_RELIC = REGISTRY
			.register("mechanical_glacial_core_relic", () -> new MechanicalGlacialCoreRelicItem());
	public static final RegistryObject<Item> CRYOS_ICE_BREAKER = REGISTRY.register("cryos_ice_breaker",
			() -> new CryosIceBreakerItem());
	/**
	 * The automaton and executioner eggs share the same background value and differ only in the
	 * highlight color.
	 */
	public static final RegistryObject<Item> CRYOS_AUTOMATON_SPAWN_EGG = REGISTRY
			.register("cryos_automaton_spawn_egg", () -> new ForgeSpawnEggItem(
					EmberAndIcicleModEntities.CRYOS_AUTOMATON, -13421773, -16711681, new Item.Properties()));
	public static final RegistryObject<Item> CRYOS_EXECUTIONER_SPAWN_EGG = REGISTRY
			.register("cryos_executioner_spawn_egg", () -> new ForgeSpawnEggItem(
					EmberAndIcicleModEntities.CRYOS_EXECUTIONER, -13421773, -16724737, new Item.Properties()));
	/**
	 * This bucket follows the same naming pattern as the cryo water bucket: the name ends in
	 * _bucket, while the class name leaves that suffix out.
	 */
	public static final RegistryObject<Item> MISALIGNED_MATTER_BUCKET = REGISTRY
			.register("misaligned_matter_bucket", () -> new MisalignedMatterItem());
	/**
	 * The block items for the terrain and formation blocks follow, all through the block helper
	 * and so all with default Item.Properties.
	 */
	public static final RegistryObject<Item> VEILED_SLATE = block(EmberAndIcicleModBlocks.VEILED_SLATE);
	public static final RegistryObject<Item> MOURNITE_BLOCK = block(EmberAndIcicleModBlocks.MOURNITE_BLOCK);
	public static final RegistryObject<Item> VOID_FORMATION_TIP = block(
			EmberAndIcicleModBlocks.VOID_FORMATION_TIP);
	public static final RegistryObject<Item> VOID_FORMATION_BASE = block(
			EmberAndIcicleModBlocks.VOID_FORMATION_BASE);
	public static final RegistryObject<Item> VOID_FORMATION_FRUST = block(
			EmberAndIcicleModBlocks.VOID_FORMATION_FRUST);
	public static final RegistryObject<Item> VOID_FORMATIONTIPMERGE = block(
			EmberAndIcicleModBlocks.VOID_FORMATIONTIPMERGE);
	public static final RegistryObject<Item> SILENT_LOTUS = block(EmberAndIcicleModBlocks.SILENT_LOTUS);
	public static final RegistryObject<Item> GRASS_VEILED_SLATE = block(
			EmberAndIcicleModBlocks.GRASS_VEILED_SLATE);
	/**
	 * The five icicle pieces are each registered as their own item, so each part can be placed
	 * separately.
	 */
	public static final RegistryObject<Item> CRYOICICLEBASE = block(EmberAndIcicleModBlocks.CRYOICICLEBASE);
	public static final RegistryObject<Item> CRYOICICLEFRUST = block(EmberAndIcicleModBlocks.CRYOICICLEFRUST);
	public static final RegistryObject<Item> CRYOICICLEMID = block(EmberAndIcicleModBlocks.CRYOICICLEMID);
	public static final RegistryObject<Item> CRYOICICLETIP = block(EmberAndIcicleModBlocks.CRYOICICLETIP);
	public static final RegistryObject<Item> CRYOICICLEMERGETIP = block(
			EmberAndIcicleModBlocks.CRYOICICLEMERGETIP);
	public static final RegistryObject<Item> CRYO_ICE_BLOCK = block(EmberAndIcicleModBlocks.CRYO_ICE_BLOCK);
	public static final RegistryObject<Item> MOURNITE_TILE = block(EmberAndIcicleModBlocks.MOURNITE_TILE);
	public static final RegistryObject<Item> MOURNITE_CRYO_LAMP = block(
			EmberAndIcicleModBlocks.MOURNITE_CRYO_LAMP);
	public static final RegistryObject<Item> CRATE_IC = block(EmberAndIcicleModBlocks.CRATE_IC);
	public static final RegistryObject<Item> ISTP_BLOCK = block(EmberAndIcicleModBlocks.ISTP_BLOCK);
	/**
	 * The two spawner blocks get ordinary BlockItems. Placing one is handled by the block's own
	 * code, not by anything here.
	 */
	public static final RegistryObject<Item> ANCIENT_FIRE_SPAWNER_BLOCK = block(
			EmberAndIcicleModBlocks.ANCIENT_FIRE_SPAWNER_BLOCK);
	public static final RegistryObject<Item> ANCIENT_ICE_SPAWNER_BLOCK = block(
			EmberAndIcicleModBlocks.ANCIENT_ICE_SPAWNER_BLOCK);
	/**
	 * The entrance and its vertical variant each have their own display item class. Both take the
	 * name from their block's id and fetch the block only inside the supplier.
	 */
	public static final RegistryObject<Item> IS_FACTORY_ENTRANCE = REGISTRY.register(
			EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE.getId().m_135815_(),
			() -> new ISFactoryEntranceDisplayItem(
					EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> IS_FACTORY_ENTRANCE_VERT = REGISTRY.register(
			EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE_VERT.getId().m_135815_(),
			() -> new ISFactoryEntranceVertDisplayItem(
					EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE_VERT.get(),
					new Item.Properties()));
	/**
	 * This is a plain block item placed between the display item entries; the order of fields does
	 * not change how each one registers.
	 */
	public static final RegistryObject<Item> BARRIBLOCK = block(EmberAndIcicleModBlocks.BARRIBLOCK);
	/**
	 * The terminal block and the five pillar blocks below all use dedicated display item classes
	 * instead of the block helper, so the helper's plain BlockItem is not used for them.
	 */
	public static final RegistryObject<Item> ISTERMINALCRYOBLOCK = REGISTRY.register(
			EmberAndIcicleModBlocks.ISTERMINALCRYOBLOCK.getId().m_135815_(),
			() -> new IsterminalcryoblockDisplayItem(
					EmberAndIcicleModBlocks.ISTERMINALCRYOBLOCK.get(),
					new Item.Properties()));
	/**
	 * Each pillar repeats the same three steps: it reads the id path now, gets the block lazily,
	 * and builds a new Item.Properties.
	 */
	public static final RegistryObject<Item> ISCRYO_CAELYXPILAR = REGISTRY.register(
			EmberAndIcicleModBlocks.ISCRYO_CAELYXPILAR.getId().m_135815_(),
			() -> new IscryoCaelyxpilarDisplayItem(
					EmberAndIcicleModBlocks.ISCRYO_CAELYXPILAR.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> ISCRYO_SYCRISPILAR = REGISTRY.register(
			EmberAndIcicleModBlocks.ISCRYO_SYCRISPILAR.getId().m_135815_(),
			() -> new IscryoSycrispilarDisplayItem(
					EmberAndIcicleModBlocks.ISCRYO_SYCRISPILAR.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> ISCRYO_RYKARNPILAR = REGISTRY.register(
			EmberAndIcicleModBlocks.ISCRYO_RYKARNPILAR.getId().m_135815_(),
			() -> new IscryoRykarnpilarDisplayItem(
					EmberAndIcicleModBlocks.ISCRYO_RYKARNPILAR.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> ISCRYO_YSHAARPILAR = REGISTRY.register(
			EmberAndIcicleModBlocks.ISCRYO_YSHAARPILAR.getId().m_135815_(),
			() -> new IscryoYshaarpilarDisplayItem(
					EmberAndIcicleModBlocks.ISCRYO_YSHAARPILAR.get(),
					new Item.Properties()));
	public static final RegistryObject<Item> ISCRYO_ORVAHNPILAR = REGISTRY.register(
			EmberAndIcicleModBlocks.ISCRYO_ORVAHNPILAR.getId().m_135815_(),
			() -> new IscryoOrvahnpilarDisplayItem(
					EmberAndIcicleModBlocks.ISCRYO_ORVAHNPILAR.get(),
					new Item.Properties()));
	/**
	 * Plain items are registered again from here on, each named by a literal string and built with
	 * no arguments.
	 */
	public static final RegistryObject<Item> RUNIC_PUNCHED_CARD = REGISTRY.register("runic_punched_card",
			() -> new RunicPunchedCardItem());
	public static final RegistryObject<Item> OATH_SCROLL = REGISTRY.register("oath_scroll",
			() -> new OathScrollItem());
	public static final RegistryObject<Item> CRYO_CRYSTAL = REGISTRY.register("cryo_crystal",
			() -> new CryoCrystalItem());
	public static final RegistryObject<Item> LESSERANCESTRALFLAME = REGISTRY.register("lesserancestralflame",
			() -> new LesserancestralflameItem());
	/**
	 * The four bomb items are separate registrations with separate classes, and no state is shared
	 * between them in this file.
	 */
	public static final RegistryObject<Item> ANCIENT_FLAME_BOMB = REGISTRY.register("ancient_flame_bomb",
			() -> new AncientFlameBombItem());
	public static final RegistryObject<Item> ANCIENT_FLAME_REPULSION_BOMB = REGISTRY
			.register("ancient_flame_repulsion_bomb", () -> new AncientFlameRepulsionBombItem());
	public static final RegistryObject<Item> CRYOGENIC_BOMB = REGISTRY.register("cryogenic_bomb",
			() -> new CryogenicBombItem());
	public static final RegistryObject<Item> CRYOS_VORTEX_BOMB = REGISTRY.register("cryos_vortex_bomb",
			() -> new CryosVortexBombItem());
	public static final RegistryObject<Item> MOURNITE_INGOT = REGISTRY.register("mournite_ingot",
			() -> new MourniteIngotItem());
	public static final RegistryObject<Item> ROCK_OF_EMBERS = REGISTRY.register("rock_of_embers",
			() -> new RockOfEmbersItem());
	public static final RegistryObject<Item> MOURNITE_PLATE = REGISTRY.register("mournite_plate",
			() -> new MournitePlateItem());
	/**
	 * This block item comes before two display item entries. Either registration style can follow
	 * the other in any order.
	 */
	public static final RegistryObject<Item> CRYOSCANBLOCK = block(EmberAndIcicleModBlocks.CRYOSCANBLOCK);
	public static final RegistryObject<Item> AERIALWATCHEROFFBLOCK = REGISTRY.register(
			EmberAndIcicleModBlocks.AERIALWATCHEROFFBLOCK.getId().m_135815_(),
			() -> new AerialwatcheroffblockDisplayItem(
					EmberAndIcicleModBlocks.AERIALWATCHEROFFBLOCK.get(),
					new Item.Properties()));
	/**
	 * The layout is different but the registration is the same as the other display items: the
	 * name comes from getId() at load, and the block is fetched with get() during item
	 * registration.
	 */
	public static final RegistryObject<Item> AUTOMATONCRYOBLOCK = REGISTRY
			.register(EmberAndIcicleModBlocks.AUTOMATONCRYOBLOCK.getId().m_135815_(),
					() -> new AutomatoncryoblockDisplayItem(
							EmberAndIcicleModBlocks.AUTOMATONCRYOBLOCK.get(), new Item.Properties()));
	public static final RegistryObject<Item> CRYOS_CHECKPOINT_IS = block(
			EmberAndIcicleModBlocks.CRYOS_CHECKPOINT_IS);
	public static final RegistryObject<Item> CRYOICEBREAKERPLACE = REGISTRY.register(
			EmberAndIcicleModBlocks.CRYOICEBREAKERPLACE.getId().m_135815_(),
			() -> new CryoicebreakerplaceDisplayItem(
					EmberAndIcicleModBlocks.CRYOICEBREAKERPLACE.get(),
					new Item.Properties()));
	/**
	 * This trap block uses a plain BlockItem built through the block helper.
	 */
	public static final RegistryObject<Item> ANCIENT_FLAME_TRAP = block(
			EmberAndIcicleModBlocks.ANCIENT_FLAME_TRAP);
	public static final RegistryObject<Item> DISSOLUTION_SCROLL = REGISTRY.register("dissolution_scroll",
			() -> new DissolutionScrollItem());
	public static final RegistryObject<Item> IS_FACTORY_DOOR_SPAWNER = block(
			EmberAndIcicleModBlocks.IS_FACTORY_DOOR_SPAWNER);
	/**
	 * The stele items and the stele blocks below are separate registrations with separate names.
	 * The item at poetic_stele_i and the block item taken from POETIC_STELE_I_BLOCK do not share
	 * an id.
	 */
	public static final RegistryObject<Item> POETIC_STELE_I = REGISTRY.register("poetic_stele_i",
			() -> new PoeticSteleIItem());
	public static final RegistryObject<Item> POETIC_STELE_II = REGISTRY.register("poetic_stele_ii",
			() -> new PoeticSteleIIItem());
	/**
	 * The name poetic_stelle_iii is kept exactly as written, since it is the saved id.
	 */
	public static final RegistryObject<Item> POETIC_STELLE_III = REGISTRY.register("poetic_stelle_iii",
			() -> new PoeticStelleIIIItem());
	public static final RegistryObject<Item> IS_TORNNOTESOFTHEWANDERER = REGISTRY
			.register("is_tornnotesofthewanderer", () -> new ISTornnotesofthewandererItem());
	/**
	 * These three block items take their names from their blocks' ids, so they do not clash with
	 * the literal stele item names above as long as those block paths differ.
	 */
	public static final RegistryObject<Item> POETIC_STELE_I_BLOCK = block(
			EmberAndIcicleModBlocks.POETIC_STELE_I_BLOCK);
	public static final RegistryObject<Item> POETIC_STELE_II_BLOCK = block(
			EmberAndIcicleModBlocks.POETIC_STELE_II_BLOCK);
	public static final RegistryObject<Item> POETIC_STELE_III_BLOCK = block(
			EmberAndIcicleModBlocks.POETIC_STELE_III_BLOCK);
	public static final RegistryObject<Item> IS_TORN_NOTE_OF_THE_WANDERER_BLOCK = block(
			EmberAndIcicleModBlocks.IS_TORN_NOTE_OF_THE_WANDERER_BLOCK);
	public static final RegistryObject<Item> IS_DUNGEON_AMBIENT_MUSIC_BLOCK = block(
			EmberAndIcicleModBlocks.IS_DUNGEON_AMBIENT_MUSIC_BLOCK);
	/**
	 * This is the last registration in the field order, and it follows the same supplier pattern
	 * as the other no-argument items.
	 */
	public static final RegistryObject<Item> RESTORATIONRING = REGISTRY.register("restorationring",
			() -> new RestorationringItem());

	/**
	 * Registers a plain BlockItem whose path is the path of the block's registry id, put under
	 * this register's ember_and_icicle namespace. The name is read immediately through getId(),
	 * and the block is looked up only when the supplier runs. The returned handle is typed as
	 * Item, so callers needing BlockItem methods must cast the result of get().
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The lambda captures the block handle and builds a new BlockItem with fresh default
		// Item.Properties each time the supplier runs. This way no properties object is shared
		// between block items.
		return REGISTRY.register(block.getId().m_135815_(),
				() -> new BlockItem(block.get(), new Item.Properties()));
	}
}
