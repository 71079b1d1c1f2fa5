// Stand-in for BlockEntityRenderer (not the real library): skeleton.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {

}
