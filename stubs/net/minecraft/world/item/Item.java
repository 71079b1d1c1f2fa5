// Stand-in for Item (not the real library): skeleton.
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {

}
