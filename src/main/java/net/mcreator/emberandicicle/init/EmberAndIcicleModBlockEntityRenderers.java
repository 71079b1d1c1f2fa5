/*
 * Binds a renderer to each animated block entity type when the client fires the renderer
 * registration event. At that point the deferred block entity types are registered, so each get()
 * resolves. The client-only subscription keeps these renderer classes from being touched on a
 * dedicated server. Each binding takes a factory lambda, not a renderer, so the event decides when
 * renderers are made.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.block.entity.AerialwatcheroffblockTileEntity;
import net.mcreator.emberandicicle.block.entity.AncientMagmaBlockBarrierTileEntity;
import net.mcreator.emberandicicle.block.entity.AutomatoncryoblockTileEntity;
import net.mcreator.emberandicicle.block.entity.CryoicebreakerplaceTileEntity;
import net.mcreator.emberandicicle.block.entity.EmberEffigyStatueBlockTileEntity;
import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceTileEntity;
import net.mcreator.emberandicicle.block.entity.ISFactoryEntranceVertTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoCaelyxpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoOrvahnpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoRykarnpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoSycrispilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IscryoYshaarpilarTileEntity;
import net.mcreator.emberandicicle.block.entity.IsterminalcryoblockTileEntity;
import net.mcreator.emberandicicle.block.renderer.AerialwatcheroffblockTileRenderer;
import net.mcreator.emberandicicle.block.renderer.AncientMagmaBlockBarrierTileRenderer;
import net.mcreator.emberandicicle.block.renderer.AutomatoncryoblockTileRenderer;
import net.mcreator.emberandicicle.block.renderer.CryoicebreakerplaceTileRenderer;
import net.mcreator.emberandicicle.block.renderer.EmberEffigyStatueBlockTileRenderer;
import net.mcreator.emberandicicle.block.renderer.ISFactoryEntranceTileRenderer;
import net.mcreator.emberandicicle.block.renderer.ISFactoryEntranceVertTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IscryoCaelyxpilarTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IscryoOrvahnpilarTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IscryoRykarnpilarTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IscryoSycrispilarTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IscryoYshaarpilarTileRenderer;
import net.mcreator.emberandicicle.block.renderer.IsterminalcryoblockTileRenderer;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, on the mod bus: binds each animated block entity type to its GeckoLib renderer. The
 * casts only narrow the wildcard types the registry holds to the entity class each type makes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModBlockEntityRenderers {
	/**
	 * Unchecked casts are allowed for the whole method because every field in
	 * EmberAndIcicleModBlockEntities is typed with a wildcard.
	 */
	@SubscribeEvent
	@SuppressWarnings("unchecked")
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Because of erasure, the cast cannot fail at runtime. It is right only because
		// ANCIENT_MAGMA_BLOCK_BARRIER is built with AncientMagmaBlockBarrierTileEntity::new. If a
		// type's constructor changes, its cast here must change too, or the renderer meets the
		// wrong class when drawing. Each factory ignores its context argument.
		event.registerBlockEntityRenderer((BlockEntityType<AncientMagmaBlockBarrierTileEntity>) EmberAndIcicleModBlockEntities.ANCIENT_MAGMA_BLOCK_BARRIER.get(), context -> new AncientMagmaBlockBarrierTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<ISFactoryEntranceTileEntity>) EmberAndIcicleModBlockEntities.IS_FACTORY_ENTRANCE.get(), context -> new ISFactoryEntranceTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<ISFactoryEntranceVertTileEntity>) EmberAndIcicleModBlockEntities.IS_FACTORY_ENTRANCE_VERT.get(), context -> new ISFactoryEntranceVertTileRenderer());
		// The five pillar types each take their own renderer class, even though their bindings are
		// alike.
		event.registerBlockEntityRenderer((BlockEntityType<IscryoCaelyxpilarTileEntity>) EmberAndIcicleModBlockEntities.ISCRYO_CAELYXPILAR.get(), context -> new IscryoCaelyxpilarTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<IscryoOrvahnpilarTileEntity>) EmberAndIcicleModBlockEntities.ISCRYO_ORVAHNPILAR.get(), context -> new IscryoOrvahnpilarTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<IscryoRykarnpilarTileEntity>) EmberAndIcicleModBlockEntities.ISCRYO_RYKARNPILAR.get(), context -> new IscryoRykarnpilarTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<IscryoSycrispilarTileEntity>) EmberAndIcicleModBlockEntities.ISCRYO_SYCRISPILAR.get(), context -> new IscryoSycrispilarTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<IscryoYshaarpilarTileEntity>) EmberAndIcicleModBlockEntities.ISCRYO_YSHAARPILAR.get(), context -> new IscryoYshaarpilarTileRenderer());
		// Terminal and watcher block types follow the same pattern: one type, one renderer made by
		// its own factory.
		event.registerBlockEntityRenderer((BlockEntityType<IsterminalcryoblockTileEntity>) EmberAndIcicleModBlockEntities.ISTERMINALCRYOBLOCK.get(), context -> new IsterminalcryoblockTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<AerialwatcheroffblockTileEntity>) EmberAndIcicleModBlockEntities.AERIALWATCHEROFFBLOCK.get(), context -> new AerialwatcheroffblockTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<AutomatoncryoblockTileEntity>) EmberAndIcicleModBlockEntities.AUTOMATONCRYOBLOCK.get(), context -> new AutomatoncryoblockTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType<CryoicebreakerplaceTileEntity>) EmberAndIcicleModBlockEntities.CRYOICEBREAKERPLACE.get(), context -> new CryoicebreakerplaceTileRenderer());
		// Any type added to EmberAndIcicleModBlockEntities that should be drawn by a renderer
		// needs its own line here.
		event.registerBlockEntityRenderer((BlockEntityType<EmberEffigyStatueBlockTileEntity>) EmberAndIcicleModBlockEntities.EMBER_EFFIGY_STATUE_BLOCK.get(), context -> new EmberEffigyStatueBlockTileRenderer());
	}
}
