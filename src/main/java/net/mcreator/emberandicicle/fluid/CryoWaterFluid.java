package net.mcreator.emberandicicle.fluid;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluidTypes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * The cryo water fluid, as a source and a flowing form sharing one set of properties. Every link
 * is a supplier, so the fluid type, bucket and block are only looked up once all are registered.
 */
public abstract class CryoWaterFluid extends ForgeFlowingFluid {
	/**
	 * The cast requires the registered CRYO_WATER block to be a LiquidBlock, or the supplier
	 * throws when resolved.
	 */
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> EmberAndIcicleModFluidTypes.CRYO_WATER_TYPE.get(),
			() -> EmberAndIcicleModFluids.CRYO_WATER.get(), () -> EmberAndIcicleModFluids.FLOWING_CRYO_WATER.get())
			.bucket(() -> EmberAndIcicleModItems.CRYO_WATER_BUCKET.get()).block(() -> (LiquidBlock) EmberAndIcicleModBlocks.CRYO_WATER.get());

	/**
	 * Private, so only the nested Source and Flowing can extend it.
	 */
	private CryoWaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends CryoWaterFluid {
		@Override
		public int m_7430_(FluidState state) {
			// A source always holds the full amount, 8.
			return 8;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends CryoWaterFluid {
		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			// Flowing states carry the f_75948_ property, so each flowing block stores its own
			// amount.
			builder.m_61104_(f_75948_);
		}

		@Override
		public int m_7430_(FluidState state) {
			// Read back from the property added in m_7180_.
			return state.m_61143_(f_75948_);
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}
	}
}
