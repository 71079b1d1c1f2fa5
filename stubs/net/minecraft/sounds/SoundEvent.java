// Stand-in for SoundEvent (not the real library): skeleton.
package net.minecraft.sounds;

public class SoundEvent {

}
