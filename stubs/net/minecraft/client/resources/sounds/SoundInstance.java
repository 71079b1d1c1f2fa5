// Stand-in for Minecraft's SoundInstance (not the real game): a sound the client plays, with its place and volume.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	static RandomSource m_235150_() { // createUnseededRandom
		return RandomSource.m_216327_();
	}

	ResourceLocation m_7904_(); // getLocation

	SoundSource m_8070_(); // getSource

	boolean m_7775_(); // isLooping

	float m_7769_(); // getVolume

	double m_7772_(); // getX
}
