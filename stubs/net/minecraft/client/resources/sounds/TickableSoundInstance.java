// Stand-in for TickableSoundInstance (not the real library): skeleton.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends net.minecraft.client.resources.sounds.SoundInstance {

}
