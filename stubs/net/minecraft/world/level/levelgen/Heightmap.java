// Stand-in for Heightmap (not the real library): skeleton.
package net.minecraft.world.level.levelgen;

public class Heightmap {

}
