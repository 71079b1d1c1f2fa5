/*
 * Each static field passes a name, a block and a constructor to register(), which only records a
 * supplier in the deferred registry. The types are built later, when Forge fires registration for
 * block entity types. The fields are typed with a wildcard, so code that needs the concrete entity
 * class, such as the renderer binding, must cast. Every type here pairs one constructor with one
 * block, and nothing else links them.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.block.entity.AerialwatcheroffblockTileEntity;
import net.mcreator.emberandicicle.block.entity.AncientFireSpawnerBlockBlockEntity;
import net.mcreator.emberandicicle.block.entity.AncientIceSpawnerBlockBlockEntity;
import net.mcreator.emberandicicle.block.entity.AncientMagmaBlockBarrierTileEntity;
import net.mcreator.emberandicicle.block.entity.AutomatoncryoblockTileEntity;
import net.mcreator.emberandicicle.block.entity.CryoicebreakerplaceTileEntity;
import net.mcreator.emberandicicle.block.entity.EmberEffigyStatueBlockTileEntity;
import net.mcreator.emberandicicle.block.entity.FGDungeonAmbientMusicBlockBlockEntity;
import net.mcreator.emberandicicle.block.entity.ISDungeonAmbientMusicBlockBlockEntity;
import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceTileEntity;
import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceVertTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoCaelyxpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoOrvahnpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoRykarnpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoSycrispilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoYshaarpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IsterminalcryoblockTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's block entity types. Each type is registered under its block's id and bound to
 * that one block, so a block entity can only exist at a position holding that block.
 */
public class EmberAndIcicleModBlockEntities {
	/**
	 * The registry is declared first because static fields initialize in textual order; if it came
	 * after the fields, the register calls below would reach a null registry and fail during class
	 * loading. Its namespace makes every id here "ember_and_icicle:<name>".
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ember_and_icicle");
	/**
	 * The two spawner block entity types; no renderer is bound to them in
	 * EmberAndIcicleModBlockEntityRenderers.
	 */
	public static final RegistryObject<BlockEntityType<?>> ANCIENT_FIRE_SPAWNER_BLOCK = register("ancient_fire_spawner_block", EmberAndIcicleModBlocks.ANCIENT_FIRE_SPAWNER_BLOCK, AncientFireSpawnerBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ANCIENT_ICE_SPAWNER_BLOCK = register("ancient_ice_spawner_block", EmberAndIcicleModBlocks.ANCIENT_ICE_SPAWNER_BLOCK, AncientIceSpawnerBlockBlockEntity::new);
	/**
	 * Music block types, also without a bound renderer.
	 */
	public static final RegistryObject<BlockEntityType<?>> FG_DUNGEON_AMBIENT_MUSIC_BLOCK = register("fg_dungeon_ambient_music_block", EmberAndIcicleModBlocks.FG_DUNGEON_AMBIENT_MUSIC_BLOCK, FGDungeonAmbientMusicBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> IS_DUNGEON_AMBIENT_MUSIC_BLOCK = register("is_dungeon_ambient_music_block", EmberAndIcicleModBlocks.IS_DUNGEON_AMBIENT_MUSIC_BLOCK, ISDungeonAmbientMusicBlockBlockEntity::new);
	/**
	 * From here down, each type gets a renderer in EmberAndIcicleModBlockEntityRenderers, which
	 * casts it to the class whose constructor is given here.
	 */
	public static final RegistryObject<BlockEntityType<?>> ANCIENT_MAGMA_BLOCK_BARRIER = register("ancient_magma_block_barrier", EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER, AncientMagmaBlockBarrierTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> IS_FACTORY_ENTRANCE = register("is_factory_entrance", EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE, ISFactoryEntranceTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> IS_FACTORY_ENTRANCE_VERT = register("is_factory_entrance_vert", EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE_VERT, ISFactoryEntranceVertTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ISCRYO_CAELYXPILAR = register("iscryo_caelyxpilar", EmberAndIcicleModBlocks.ISCRYO_CAELYXPILAR, IscryoCaelyxpilarTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ISCRYO_ORVAHNPILAR = register("iscryo_orvahnpilar", EmberAndIcicleModBlocks.ISCRYO_ORVAHNPILAR, IscryoOrvahnpilarTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ISCRYO_RYKARNPILAR = register("iscryo_rykarnpilar", EmberAndIcicleModBlocks.ISCRYO_RYKARNPILAR, IscryoRykarnpilarTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ISCRYO_SYCRISPILAR = register("iscryo_sycrispilar", EmberAndIcicleModBlocks.ISCRYO_SYCRISPILAR, IscryoSycrispilarTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ISCRYO_YSHAARPILAR = register("iscryo_yshaarpilar", EmberAndIcicleModBlocks.ISCRYO_YSHAARPILAR, IscryoYshaarpilarTileEntity::new);
	/**
	 * Example: this call yields the id ember_and_icicle:isterminalcryoblock, a type that is valid
	 * only where ISTERMINALCRYOBLOCK stands and is built with IsterminalcryoblockTileEntity::new.
	 */
	public static final RegistryObject<BlockEntityType<?>> ISTERMINALCRYOBLOCK = register("isterminalcryoblock", EmberAndIcicleModBlocks.ISTERMINALCRYOBLOCK, IsterminalcryoblockTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> AERIALWATCHEROFFBLOCK = register("aerialwatcheroffblock", EmberAndIcicleModBlocks.AERIALWATCHEROFFBLOCK, AerialwatcheroffblockTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> AUTOMATONCRYOBLOCK = register("automatoncryoblock", EmberAndIcicleModBlocks.AUTOMATONCRYOBLOCK, AutomatoncryoblockTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CRYOICEBREAKERPLACE = register("cryoicebreakerplace", EmberAndIcicleModBlocks.CRYOICEBREAKERPLACE, CryoicebreakerplaceTileEntity::new);
	public static final RegistryObject<BlockEntityType<?>> EMBER_EFFIGY_STATUE_BLOCK = register("ember_effigy_statue_block", EmberAndIcicleModBlocks.EMBER_EFFIGY_STATUE_BLOCK, EmberEffigyStatueBlockTileEntity::new);

	/**
	 * The block's get() runs inside the supplier, after blocks are registered; block entity types
	 * are registered after blocks, so it always resolves there.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The returned RegistryObject is empty until registration runs, so get() on it before then
		// fails. The builder takes the constructor and the single block, and null is passed in
		// place of a data-fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
