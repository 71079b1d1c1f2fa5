// Stand-in for Minecraft's FlowingFluid (not the real game): a fluid with a source and a flowing form; flowing states have a level of 1 to 8.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final BooleanProperty f_75947_ = BlockStateProperties.f_61434_;
	public static final IntegerProperty f_75948_ = BlockStateProperties.f_61423_;

	@Override
	protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
		builder.m_61104_(f_75947_);
	}

	public abstract Fluid m_5613_();

	public abstract Fluid m_5615_();

	public FluidState m_76068_(int amount, boolean falling) {
		return m_5613_().m_76145_().m_61124_(f_75948_, amount).m_61124_(f_75947_, falling);
	}

	public FluidState m_76075_(boolean falling) {
		return m_5615_().m_76145_().m_61124_(f_75947_, falling);
	}
}
