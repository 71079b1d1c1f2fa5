/*
 * Sets the cryo water type's physical flags and temperature, and gives the client the two textures
 * it is drawn with.
 */
package net.mcreator.emberandicicle.fluid.types;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/**
 * Cold, water-like fluid: it puts out fire, carries boats and is colder than water.
 */
public class CryoWaterFluidType extends FluidType {
	public CryoWaterFluidType() {
		super(FluidType.Properties.create().canExtinguish(true).supportsBoating(true).temperature(250));
	}

	@Override
	public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
		// A new anonymous extension goes to the consumer on each call; its two locations are built
		// once per instance, in the mod's block texture folder.
		consumer.accept(new IClientFluidTypeExtensions() {
			private final ResourceLocation stillTexture = new ResourceLocation("ember_and_icicle", "block/cryo_water_still");
			private final ResourceLocation flowingTexture = new ResourceLocation("ember_and_icicle", "block/cryo_water_flow");

			@Override
			public ResourceLocation getStillTexture() {
				return stillTexture;
			}

			@Override
			public ResourceLocation getFlowingTexture() {
				return flowingTexture;
			}
		});
	}
}
