// Stand-in for Forge's ForgeFlowingFluid (not the real Forge): a flowing fluid whose forms and block come from suppliers.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
	private final Properties properties;

	protected ForgeFlowingFluid(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Fluid m_5613_() {
		return properties.flowing.get();
	}

	@Override
	public Fluid m_5615_() {
		return properties.still.get();
	}

	/** The fluid's block, its level 0 for a source and 8 minus the amount for flowing (plus 8 when falling). */
	@Override
	protected BlockState m_5804_(FluidState state) {
		if (properties.block == null)
			return super.m_5804_(state);
		int level = m_7444_(state) ? 0 : 8 - Math.min(m_7430_(state), 8) + (state.m_61143_(f_75947_) ? 8 : 0);
		return properties.block.get().m_49966_().m_61124_(LiquidBlock.f_54688_, Math.min(level, 15));
	}

	public static class Properties {
		private final Supplier<? extends Fluid> still, flowing;
		private Supplier<? extends LiquidBlock> block;

		/**
		 * The fluid type is dropped in this stub, while Forge keeps it for getFluidType.
		 */
		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.still = still;
			this.flowing = flowing;
		}

		public Properties bucket(Supplier<? extends Item> bucket) { // nothing here fills buckets
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}
	}
}
