// Stand-in for BlockState (not the real library): skeleton.
package net.minecraft.world.level.block.state;

public class BlockState {

}
