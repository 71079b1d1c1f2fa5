// Stand-in for BlockHitResult (not the real library): skeleton.
package net.minecraft.world.phys;

public class BlockHitResult extends net.minecraft.world.phys.HitResult {

}
