// Stand-in for MobEffect (not the real library): skeleton.
package net.minecraft.world.effect;

public class MobEffect {

}
