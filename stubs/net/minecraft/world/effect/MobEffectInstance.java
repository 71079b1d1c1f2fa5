// Stand-in for MobEffectInstance (not the real library): skeleton.
package net.minecraft.world.effect;

public class MobEffectInstance {

}
