// Stand-in for ForgeSoundType (not the real library): skeleton.
package net.minecraftforge.common.util;

public class ForgeSoundType extends net.minecraft.world.level.block.SoundType {

}
