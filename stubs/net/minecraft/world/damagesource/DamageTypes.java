// Stand-in for DamageTypes (not the real library): skeleton.
package net.minecraft.world.damagesource;

public interface DamageTypes {

}
