// Stand-in for Level (not the real library): skeleton.
package net.minecraft.world.level;

public abstract class Level implements net.minecraft.world.level.LevelAccessor {

}
