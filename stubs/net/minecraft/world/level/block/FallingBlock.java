// Stand-in for FallingBlock (not the real library): skeleton.
package net.minecraft.world.level.block;

public class FallingBlock extends net.minecraft.world.level.block.Block {

}
