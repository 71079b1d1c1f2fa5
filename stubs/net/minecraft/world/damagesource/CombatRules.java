// Stand-in for Minecraft's CombatRules (not the real game): how armor, toughness and protection lower damage.
package net.minecraft.world.damagesource;

public class CombatRules {
	public static float m_19272_(float damage, float armor, float toughness) {
		float hardness = 2.0F + toughness / 4.0F;
		float effective = Math.max(armor * 0.2F, Math.min(armor - damage / hardness, 20.0F));
		return damage * (1.0F - effective / 25.0F);
	}

	public static float m_19269_(float damage, float protection) {
		float effective = Math.max(0.0F, Math.min(protection, 20.0F));
		return damage * (1.0F - effective / 25.0F);
	}
}
