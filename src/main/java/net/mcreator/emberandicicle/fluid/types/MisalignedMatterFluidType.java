/*
 * Sets the misaligned matter type's physical properties and gives the client its still and flowing
 * textures.
 */
package net.mcreator.emberandicicle.fluid.types;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/**
 * Dense, slow fluid of misaligned matter, three times as thick and heavy as water.
 */
public class MisalignedMatterFluidType extends FluidType {
	public MisalignedMatterFluidType() {
		// Only density and viscosity change; the rest keep the builder's defaults, so this fluid
		// neither puts out fire nor carries boats.
		super(FluidType.Properties.create().density(3000).viscosity(3000));
	}

	@Override
	public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
		consumer.accept(new IClientFluidTypeExtensions() {
			private final ResourceLocation stillTexture = new ResourceLocation("ember_and_icicle", "block/misaligned_matter_still");
			private final ResourceLocation flowingTexture = new ResourceLocation("ember_and_icicle", "block/misaligned_matter_flow");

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
