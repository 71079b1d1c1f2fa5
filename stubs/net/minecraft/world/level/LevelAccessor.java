// Stand-in for LevelAccessor (not the real library): skeleton.
package net.minecraft.world.level;

public interface LevelAccessor extends net.minecraft.world.level.BlockGetter {

}
