// Stand-in for Minecraft's AreaEffectCloud (not the real game): a lingering cloud that vanishes after its duration.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
	private int duration = 600;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
		f_19794_ = true;
	}

	public AreaEffectCloud(Level level, double x, double y, double z) {
		this(EntityType.f_20476_, level);
		m_6034_(x, y, z);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().m_5776_() && f_19797_ >= duration)
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128405_("Duration", duration);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		duration = tag.m_128451_("Duration");
	}
}
