// Stand-in for SoundSource (not the real library): skeleton.
package net.minecraft.sounds;

public enum SoundSource {
	;
}
