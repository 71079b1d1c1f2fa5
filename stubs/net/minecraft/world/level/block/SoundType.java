// Stand-in for SoundType (not the real library): skeleton.
package net.minecraft.world.level.block;

public class SoundType {

}
