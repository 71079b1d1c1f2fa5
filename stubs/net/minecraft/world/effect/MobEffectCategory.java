// Stand-in for MobEffectCategory (not the real library): skeleton.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	;
}
