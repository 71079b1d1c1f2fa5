// Stand-in for ItemLike (not the real library): skeleton.
package net.minecraft.world.level;

public interface ItemLike {

}
