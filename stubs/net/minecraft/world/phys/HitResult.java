// Stand-in for HitResult (not the real library): skeleton.
package net.minecraft.world.phys;

public abstract class HitResult {

}
