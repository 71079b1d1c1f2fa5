// Stand-in for BlockItem (not the real library): skeleton.
package net.minecraft.world.item;

public class BlockItem extends net.minecraft.world.item.Item {

}
