// Stand-in for DamageSource (not the real library): skeleton.
package net.minecraft.world.damagesource;

public class DamageSource {

}
