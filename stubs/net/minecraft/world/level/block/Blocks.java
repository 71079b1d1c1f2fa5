// Stand-in for Blocks (not the real library): skeleton.
package net.minecraft.world.level.block;

public class Blocks {

}
