// Stand-in for BlockEntity (not the real library): skeleton.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {

}
