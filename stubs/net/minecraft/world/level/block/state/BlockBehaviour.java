// Stand-in for BlockBehaviour (not the real library): skeleton.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

}
