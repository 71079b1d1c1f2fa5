// Stand-in for Minecraft's TorchBlock (not the real game): a torch; here only a block type to test for.
package net.minecraft.world.level.block;

public class TorchBlock extends Block {
	protected TorchBlock(Properties properties) {
		super(properties);
	}
}
