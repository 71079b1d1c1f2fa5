// Stand-in for EntityBlock (not the real library): skeleton.
package net.minecraft.world.level.block;

public interface EntityBlock {

}
