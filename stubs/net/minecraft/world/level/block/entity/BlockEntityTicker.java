// Stand-in for BlockEntityTicker (not the real library): skeleton.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends net.minecraft.world.level.block.entity.BlockEntity> {

}
