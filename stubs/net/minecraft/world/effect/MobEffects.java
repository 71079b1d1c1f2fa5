// Stand-in for MobEffects (not the real library): skeleton.
package net.minecraft.world.effect;

public class MobEffects {

}
