// Stand-in for DamageType (not the real library): skeleton.
package net.minecraft.world.damagesource;

public class DamageType {

}
