// Stand-in for BaseEntityBlock (not the real library): skeleton.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.EntityBlock {

}
