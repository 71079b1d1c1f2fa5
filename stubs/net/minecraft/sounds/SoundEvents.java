// Stand-in for SoundEvents (not the real library): skeleton.
package net.minecraft.sounds;

public class SoundEvents {

}
