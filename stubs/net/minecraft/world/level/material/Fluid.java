// Stand-in for Minecraft's Fluid (not the real game): a fluid type with its interned fluid states.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
	protected final StateDefinition<Fluid, FluidState> f_76106_;
	private FluidState defaultState;

	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
		m_7180_(builder);
		f_76106_ = builder.build(FluidState::new);
		m_76142_(f_76106_.m_61090_());
	}

	protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	protected final void m_76142_(FluidState state) {
		defaultState = state;
	}

	public final FluidState m_76145_() {
		return defaultState;
	}

	/** The block this fluid state is placed as: none (air) unless the fluid has a block. */
	protected BlockState m_5804_(FluidState state) {
		return Blocks.f_50016_.m_49966_();
	}

	public abstract int m_7430_(FluidState state);

	public abstract boolean m_7444_(FluidState state);
}
