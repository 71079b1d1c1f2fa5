/*
 * Declares the blocks of the ember_and_icicle namespace as entries in a single Forge deferred
 * register. Each static field pairs a registry path with a supplier that builds the block object.
 * The objects are not built when the class loads. They are built when Forge fires block
 * registration, and only if REGISTRY has been attached to the mod event bus. Other code reaches
 * the blocks through these fields and calls get() once registration has run.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.block.AerialwatcheroffblockBlock;
import net.mcreator.emberandicicle.block.AncientFireSpawnerBlockBlock;
import net.mcreator.emberandicicle.block.AncientFlameTrapBlock;
import net.mcreator.emberandicicle.block.AncientIceCoreBlockBlock;
import net.mcreator.emberandicicle.block.AncientIceRune1Block;
import net.mcreator.emberandicicle.block.AncientIceRune2Block;
import net.mcreator.emberandicicle.block.AncientIceRune3Block;
import net.mcreator.emberandicicle.block.AncientIceRune4Block;
import net.mcreator.emberandicicle.block.AncientIceRune5Block;
import net.mcreator.emberandicicle.block.AncientIceSpawnerBlockBlock;
import net.mcreator.emberandicicle.block.AncientIronTrapDoorBlock;
import net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock;
import net.mcreator.emberandicicle.block.AncientMagmaBlockBlock;
import net.mcreator.emberandicicle.block.AutomatoncryoblockBlock;
import net.mcreator.emberandicicle.block.BarriblockBlock;
import net.mcreator.emberandicicle.block.CrateICBlock;
import net.mcreator.emberandicicle.block.CryoCrystalClusterBlockBlock;
import net.mcreator.emberandicicle.block.CryoIceBlockBlock;
import net.mcreator.emberandicicle.block.CryoPipelineBlock;
import net.mcreator.emberandicicle.block.CryoWaterBlock;
import net.mcreator.emberandicicle.block.CryoicebreakerplaceBlock;
import net.mcreator.emberandicicle.block.CryoiciclebaseBlock;
import net.mcreator.emberandicicle.block.CryoiciclefrustBlock;
import net.mcreator.emberandicicle.block.CryoiciclemergetipBlock;
import net.mcreator.emberandicicle.block.CryoiciclemidBlock;
import net.mcreator.emberandicicle.block.CryoicicletipBlock;
import net.mcreator.emberandicicle.block.CryosCheckpointISBlock;
import net.mcreator.emberandicicle.block.CryoscanblockBlock;
import net.mcreator.emberandicicle.block.EmberCheckpointBlockBlock;
import net.mcreator.emberandicicle.block.EmberEffigyStatueBlockBlock;
import net.mcreator.emberandicicle.block.ExampleblockBlock;
import net.mcreator.emberandicicle.block.FGDungeonAmbientMusicBlockBlock;
import net.mcreator.emberandicicle.block.GrassVeiledSlateBlock;
import net.mcreator.emberandicicle.block.ISDungeonAmbientMusicBlockBlock;
import net.mcreator.emberandicicle.block.ISFactoryDoorSpawnerBlock;
import net.mcreator.emberandicicle.block.ISFactoryEntranceBlock;
import net.mcreator.emberandicicle.block.ISFactoryEntranceVertBlock;
import net.mcreator.emberandicicle.block.ISTPBlockBlock;
import net.mcreator.emberandicicle.block.ISTornNoteOfTheWandererBlockBlock;
import net.mcreator.emberandicicle.block.IronGridBlockBlock;
import net.mcreator.emberandicicle.block.IscryoCaelyxpilarBlock;
import net.mcreator.emberandicicle.block.IscryoOrvahnpilarBlock;
import net.mcreator.emberandicicle.block.IscryoRykarnpilarBlock;
import net.mcreator.emberandicicle.block.IscryoSycrispilarBlock;
import net.mcreator.emberandicicle.block.IscryoYshaarpilarBlock;
import net.mcreator.emberandicicle.block.IsterminalcryoblockBlock;
import net.mcreator.emberandicicle.block.MagmabarrierblockBlock;
import net.mcreator.emberandicicle.block.MisalignedMatterBlock;
import net.mcreator.emberandicicle.block.MourniteBlockBlock;
import net.mcreator.emberandicicle.block.MourniteCryoLampBlock;
import net.mcreator.emberandicicle.block.MourniteTileBlock;
import net.mcreator.emberandicicle.block.PlaceVoidBlockStructureBlock;
import net.mcreator.emberandicicle.block.PoeticSteleIBlockBlock;
import net.mcreator.emberandicicle.block.PoeticSteleIIBlockBlock;
import net.mcreator.emberandicicle.block.PoeticSteleIIIBlockBlock;
import net.mcreator.emberandicicle.block.SilentLotusBlock;
import net.mcreator.emberandicicle.block.VeiledSlateBlock;
import net.mcreator.emberandicicle.block.VoidFormationBaseBlock;
import net.mcreator.emberandicicle.block.VoidFormationFrustBlock;
import net.mcreator.emberandicicle.block.VoidFormationTipBlock;
import net.mcreator.emberandicicle.block.VoidFormationtipmergeBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and every field is initialized when the class first loads. That load
 * must happen before the block RegisterEvent fires, because DeferredRegister rejects entries added
 * after that event with an IllegalStateException.
 */
public class EmberAndIcicleModBlocks {
	/**
	 * Every entry below gets this namespace, so "exampleblock" becomes
	 * ember_and_icicle:exampleblock. The entries reach the game only after
	 * REGISTRY.register(modEventBus) is called. Without that call the suppliers never run and
	 * get() on any field below throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"ember_and_icicle");
	/**
	 * The lambda is the deferred part. Forge calls it once during block registration, so the
	 * block's constructor runs then and not at class load. Until that point EXAMPLEBLOCK.get()
	 * throws, because the entry has not been filled.
	 */
	public static final RegistryObject<Block> EXAMPLEBLOCK = REGISTRY.register("exampleblock",
			() -> new ExampleblockBlock());
	/**
	 * The string is the persisted ID. Saved worlds, blockstate and model files and loot tables are
	 * all looked up by it. Changing it orphans blocks already placed in worlds, even if the Java
	 * field keeps its name.
	 */
	public static final RegistryObject<Block> MAGMABARRIERBLOCK = REGISTRY.register("magmabarrierblock",
			() -> new MagmabarrierblockBlock());
	/**
	 * Fields are typed RegistryObject<Block>, so get() returns a plain Block. Code that needs
	 * methods declared on EmberEffigyStatueBlockBlock must cast the result.
	 */
	public static final RegistryObject<Block> EMBER_EFFIGY_STATUE_BLOCK = REGISTRY
			.register("ember_effigy_statue_block", () -> new EmberEffigyStatueBlockBlock());
	/**
	 * Each path must be unique within REGISTRY. Registering "ancient_magma_block" a second time
	 * makes DeferredRegister throw IllegalArgumentException while this class is loading, and the
	 * mod fails to start.
	 */
	public static final RegistryObject<Block> ANCIENT_MAGMA_BLOCK = REGISTRY.register("ancient_magma_block",
			() -> new AncientMagmaBlockBlock());
	public static final RegistryObject<Block> FG_DUNGEON_AMBIENT_MUSIC_BLOCK = REGISTRY
			.register("fg_dungeon_ambient_music_block", () -> new FGDungeonAmbientMusicBlockBlock());
	public static final RegistryObject<Block> EMBER_CHECKPOINT_BLOCK = REGISTRY.register("ember_checkpoint_block",
			() -> new EmberCheckpointBlockBlock());
	/**
	 * Paths must be valid ResourceLocation paths: lowercase letters, digits, underscore, dot, dash
	 * and slash. An uppercase letter or a space in a string here makes ResourceLocation creation
	 * throw while the class loads.
	 */
	public static final RegistryObject<Block> PLACE_VOID_BLOCK_STRUCTURE = REGISTRY
			.register("place_void_block_structure", () -> new PlaceVoidBlockStructureBlock());
	/**
	 * Calling CRYO_PIPELINE.get() from another static initializer that runs before registration
	 * throws. Read these fields lazily, inside event handlers or game logic that runs after
	 * registration.
	 */
	public static final RegistryObject<Block> CRYO_PIPELINE = REGISTRY.register("cryo_pipeline",
			() -> new CryoPipelineBlock());
	public static final RegistryObject<Block> ANCIENT_ICE_CORE_BLOCK = REGISTRY.register("ancient_ice_core_block",
			() -> new AncientIceCoreBlockBlock());
	/**
	 * The five rune entries are separate classes with separate IDs. The numeric suffix is part of
	 * the literal string and is not produced by any counter, so another rune needs its own class,
	 * field and register call.
	 */
	public static final RegistryObject<Block> ANCIENT_ICE_RUNE_1 = REGISTRY.register("ancient_ice_rune_1",
			() -> new AncientIceRune1Block());
	public static final RegistryObject<Block> ANCIENT_ICE_RUNE_2 = REGISTRY.register("ancient_ice_rune_2",
			() -> new AncientIceRune2Block());
	public static final RegistryObject<Block> ANCIENT_ICE_RUNE_3 = REGISTRY.register("ancient_ice_rune_3",
			() -> new AncientIceRune3Block());
	public static final RegistryObject<Block> ANCIENT_ICE_RUNE_4 = REGISTRY.register("ancient_ice_rune_4",
			() -> new AncientIceRune4Block());
	public static final RegistryObject<Block> ANCIENT_ICE_RUNE_5 = REGISTRY.register("ancient_ice_rune_5",
			() -> new AncientIceRune5Block());
	public static final RegistryObject<Block> CRYO_CRYSTAL_CLUSTER_BLOCK = REGISTRY.register("cryo_crystal_cluster_block",
			() -> new CryoCrystalClusterBlockBlock());
	public static final RegistryObject<Block> ANCIENT_IRON_TRAP_DOOR = REGISTRY.register("ancient_iron_trap_door",
			() -> new AncientIronTrapDoorBlock());
	/**
	 * Each call returns its RegistryObject at once, but the object holds only the name until the
	 * registry event fills it, so IRON_GRID_BLOCK.isPresent() is false before that event.
	 */
	public static final RegistryObject<Block> IRON_GRID_BLOCK = REGISTRY.register("iron_grid_block",
			() -> new IronGridBlockBlock());
	public static final RegistryObject<Block> CRYO_WATER = REGISTRY.register("cryo_water",
			() -> new CryoWaterBlock());
	public static final RegistryObject<Block> ANCIENT_MAGMA_BLOCK_BARRIER = REGISTRY
			.register("ancient_magma_block_barrier", () -> new AncientMagmaBlockBarrierBlock());
	public static final RegistryObject<Block> MISALIGNED_MATTER = REGISTRY.register("misaligned_matter",
			() -> new MisalignedMatterBlock());
	public static final RegistryObject<Block> VEILED_SLATE = REGISTRY.register("veiled_slate",
			() -> new VeiledSlateBlock());
	public static final RegistryObject<Block> MOURNITE_BLOCK = REGISTRY.register("mournite_block",
			() -> new MourniteBlockBlock());
	/**
	 * The four void formation entries are independent registrations. This register records no link
	 * between them, and each one is found only by its own ID.
	 */
	public static final RegistryObject<Block> VOID_FORMATION_TIP = REGISTRY.register("void_formation_tip",
			() -> new VoidFormationTipBlock());
	public static final RegistryObject<Block> VOID_FORMATION_BASE = REGISTRY.register("void_formation_base",
			() -> new VoidFormationBaseBlock());
	public static final RegistryObject<Block> VOID_FORMATION_FRUST = REGISTRY.register("void_formation_frust",
			() -> new VoidFormationFrustBlock());
	/**
	 * The path is "void_formationtipmerge", with only one underscore. The field name is that
	 * string in upper case. Lookups by ID, in commands or data files, must use this exact
	 * spelling.
	 */
	public static final RegistryObject<Block> VOID_FORMATIONTIPMERGE = REGISTRY.register("void_formationtipmerge",
			() -> new VoidFormationtipmergeBlock());
	public static final RegistryObject<Block> SILENT_LOTUS = REGISTRY.register("silent_lotus",
			() -> new SilentLotusBlock());
	public static final RegistryObject<Block> GRASS_VEILED_SLATE = REGISTRY.register("grass_veiled_slate",
			() -> new GrassVeiledSlateBlock());
	/**
	 * The five cryoicicle paths contain no underscores, unlike most paths here. Any data file or
	 * command that names these blocks must match these spellings exactly.
	 */
	public static final RegistryObject<Block> CRYOICICLEBASE = REGISTRY.register("cryoiciclebase",
			() -> new CryoiciclebaseBlock());
	public static final RegistryObject<Block> CRYOICICLEFRUST = REGISTRY.register("cryoiciclefrust",
			() -> new CryoiciclefrustBlock());
	public static final RegistryObject<Block> CRYOICICLEMID = REGISTRY.register("cryoiciclemid",
			() -> new CryoiciclemidBlock());
	public static final RegistryObject<Block> CRYOICICLETIP = REGISTRY.register("cryoicicletip",
			() -> new CryoicicletipBlock());
	public static final RegistryObject<Block> CRYOICICLEMERGETIP = REGISTRY.register("cryoiciclemergetip",
			() -> new CryoiciclemergetipBlock());
	public static final RegistryObject<Block> CRYO_ICE_BLOCK = REGISTRY.register("cryo_ice_block",
			() -> new CryoIceBlockBlock());
	public static final RegistryObject<Block> MOURNITE_TILE = REGISTRY.register("mournite_tile",
			() -> new MourniteTileBlock());
	public static final RegistryObject<Block> MOURNITE_CRYO_LAMP = REGISTRY.register("mournite_cryo_lamp",
			() -> new MourniteCryoLampBlock());
	/**
	 * Written on one line but identical in effect to the two-line entries. Line breaks in this
	 * file are formatting only and do not change registration.
	 */
	public static final RegistryObject<Block> CRATE_IC = REGISTRY.register("crate_ic", () -> new CrateICBlock());
	public static final RegistryObject<Block> ISTP_BLOCK = REGISTRY.register("istp_block", () -> new ISTPBlockBlock());
	/**
	 * Breaking the chain before .register is also formatting only. The field still receives the
	 * RegistryObject that register returns.
	 */
	public static final RegistryObject<Block> ANCIENT_FIRE_SPAWNER_BLOCK = REGISTRY
			.register("ancient_fire_spawner_block", () -> new AncientFireSpawnerBlockBlock());
	public static final RegistryObject<Block> ANCIENT_ICE_SPAWNER_BLOCK = REGISTRY
			.register("ancient_ice_spawner_block", () -> new AncientIceSpawnerBlockBlock());
	public static final RegistryObject<Block> IS_FACTORY_ENTRANCE = REGISTRY.register("is_factory_entrance",
			() -> new ISFactoryEntranceBlock());
	public static final RegistryObject<Block> IS_FACTORY_ENTRANCE_VERT = REGISTRY
			.register("is_factory_entrance_vert", () -> new ISFactoryEntranceVertBlock());
	public static final RegistryObject<Block> BARRIBLOCK = REGISTRY.register("barriblock",
			() -> new BarriblockBlock());
	public static final RegistryObject<Block> ISTERMINALCRYOBLOCK = REGISTRY.register("isterminalcryoblock",
			() -> new IsterminalcryoblockBlock());
	/**
	 * The five iscryo pillar entries each have their own class and ID. Each one is resolved
	 * separately at registration, so an exception thrown by one constructor stops the whole block
	 * registration.
	 */
	public static final RegistryObject<Block> ISCRYO_CAELYXPILAR = REGISTRY.register("iscryo_caelyxpilar",
			() -> new IscryoCaelyxpilarBlock());
	public static final RegistryObject<Block> ISCRYO_SYCRISPILAR = REGISTRY.register("iscryo_sycrispilar",
			() -> new IscryoSycrispilarBlock());
	public static final RegistryObject<Block> ISCRYO_RYKARNPILAR = REGISTRY.register("iscryo_rykarnpilar",
			() -> new IscryoRykarnpilarBlock());
	public static final RegistryObject<Block> ISCRYO_YSHAARPILAR = REGISTRY.register("iscryo_yshaarpilar",
			() -> new IscryoYshaarpilarBlock());
	public static final RegistryObject<Block> ISCRYO_ORVAHNPILAR = REGISTRY.register("iscryo_orvahnpilar",
			() -> new IscryoOrvahnpilarBlock());
	public static final RegistryObject<Block> CRYOSCANBLOCK = REGISTRY.register("cryoscanblock",
			() -> new CryoscanblockBlock());
	public static final RegistryObject<Block> AERIALWATCHEROFFBLOCK = REGISTRY.register("aerialwatcheroffblock",
			() -> new AerialwatcheroffblockBlock());
	public static final RegistryObject<Block> AUTOMATONCRYOBLOCK = REGISTRY.register("automatoncryoblock",
			() -> new AutomatoncryoblockBlock());
	public static final RegistryObject<Block> CRYOS_CHECKPOINT_IS = REGISTRY.register("cryos_checkpoint_is",
			() -> new CryosCheckpointISBlock());
	public static final RegistryObject<Block> CRYOICEBREAKERPLACE = REGISTRY.register("cryoicebreakerplace",
			() -> new CryoicebreakerplaceBlock());
	public static final RegistryObject<Block> ANCIENT_FLAME_TRAP = REGISTRY.register("ancient_flame_trap",
			() -> new AncientFlameTrapBlock());
	public static final RegistryObject<Block> IS_FACTORY_DOOR_SPAWNER = REGISTRY.register("is_factory_door_spawner",
			() -> new ISFactoryDoorSpawnerBlock());
	public static final RegistryObject<Block> POETIC_STELE_I_BLOCK = REGISTRY.register("poetic_stele_i_block",
			() -> new PoeticSteleIBlockBlock());
	public static final RegistryObject<Block> POETIC_STELE_II_BLOCK = REGISTRY.register("poetic_stele_ii_block",
			() -> new PoeticSteleIIBlockBlock());
	public static final RegistryObject<Block> POETIC_STELE_III_BLOCK = REGISTRY.register("poetic_stele_iii_block",
			() -> new PoeticSteleIIIBlockBlock());
	/**
	 * The path strings here are long but follow the same rules as the others. The field name is
	 * again the path in upper case.
	 */
	public static final RegistryObject<Block> IS_TORN_NOTE_OF_THE_WANDERER_BLOCK = REGISTRY.register("is_torn_note_of_the_wanderer_block", 
			() -> new ISTornNoteOfTheWandererBlockBlock());
	/**
	 * To add a block, append another field of this form. Its path then needs its own blockstate,
	 * model and loot files and a language key block.ember_and_icicle.<path>, or the block shows
	 * missing textures and an untranslated name.
	 */
	public static final RegistryObject<Block> IS_DUNGEON_AMBIENT_MUSIC_BLOCK = REGISTRY.register("is_dungeon_ambient_music_block", 
			() -> new ISDungeonAmbientMusicBlockBlock());
}
