// Stand-in for Minecraft's EnderDragon (not the real game): a plain Mob with the dragon's health.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
	public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
		super(type, level);
		this.f_21364_ = 500;
	}

	// createAttributes
	public static AttributeSupplier.Builder m_31167_() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0);
	}
}
