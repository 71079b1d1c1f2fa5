// Stand-in for HorizontalDirectionalBlock (not the real library): skeleton.
package net.minecraft.world.level.block;

public abstract class HorizontalDirectionalBlock extends net.minecraft.world.level.block.Block {

}
