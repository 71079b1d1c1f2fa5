// Stand-in for AbstractSoundInstance (not the real library): skeleton.
package net.minecraft.client.resources.sounds;

public abstract class AbstractSoundInstance implements net.minecraft.client.resources.sounds.SoundInstance {

}
