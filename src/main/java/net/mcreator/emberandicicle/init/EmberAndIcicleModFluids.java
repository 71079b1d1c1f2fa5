/*
 * Registers a still source and a flowing variant for each of the two fluids and, on the client,
 * puts all four into the same render layer. The deferred register creates the fluid objects lazily
 * when the fluid registry event fires. The nested handler runs at client setup, which comes after
 * registration, so its get() calls find the fluids.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.fluid.CryoWaterFluid;
import net.mcreator.emberandicicle.fluid.MisalignedMatterFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EmberAndIcicleModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "ember_and_icicle");
	/**
	 * Source and flowing forms are separate registry entries with separate ids. Each therefore
	 * needs its own holder here and its own render-layer call below.
	 */
	public static final RegistryObject<FlowingFluid> CRYO_WATER = REGISTRY.register("cryo_water", () -> new CryoWaterFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_CRYO_WATER = REGISTRY.register("flowing_cryo_water", () -> new CryoWaterFluid.Flowing());
	public static final RegistryObject<FlowingFluid> MISALIGNED_MATTER = REGISTRY.register("misaligned_matter", () -> new MisalignedMatterFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_MISALIGNED_MATTER = REGISTRY.register("flowing_misaligned_matter", () -> new MisalignedMatterFluid.Flowing());

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Each fluid object is mapped to the render type returned by RenderType.m_110466_(). A
			// fluid left out keeps the default layer, so the flowing forms must be listed as well
			// as the sources.
			ItemBlockRenderTypes.setRenderLayer(CRYO_WATER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_CRYO_WATER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(MISALIGNED_MATTER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_MISALIGNED_MATTER.get(), RenderType.m_110466_());
		}
	}
}
