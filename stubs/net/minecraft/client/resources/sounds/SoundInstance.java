// Stand-in for SoundInstance (not the real library): skeleton.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {

}
