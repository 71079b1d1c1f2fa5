// Stand-in for CollisionContext (not the real library): skeleton.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {

}
