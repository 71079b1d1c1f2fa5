// Stand-in for BlockGetter (not the real library): skeleton.
package net.minecraft.world.level;

public interface BlockGetter {

}
