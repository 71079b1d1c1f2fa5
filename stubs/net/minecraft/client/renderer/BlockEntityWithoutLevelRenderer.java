// Stand-in for BlockEntityWithoutLevelRenderer (not the real library): skeleton.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {

}
