// Stand-in for BlockPlaceContext (not the real library): skeleton.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends net.minecraft.world.item.context.UseOnContext {

}
