// Stand-in for BlockEntityType (not the real library): skeleton.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends net.minecraft.world.level.block.entity.BlockEntity> {

}
