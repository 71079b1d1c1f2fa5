// Stand-in for BlockStateProperties (not the real library): skeleton.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {

}
