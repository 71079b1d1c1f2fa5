// Stand-in for EntityHitResult (not the real library): skeleton.
package net.minecraft.world.phys;

public class EntityHitResult extends net.minecraft.world.phys.HitResult {

}
