// Stand-in for LiquidBlock (not the real library): skeleton.
package net.minecraft.world.level.block;

public class LiquidBlock extends net.minecraft.world.level.block.Block {

}
