// Stand-in for Minecraft's SoundManager (not the real game): records the sounds played and stopped, and ticks tickable ones; no audio.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
	public final List<SoundInstance> played = new ArrayList<>();
	public final List<SoundInstance> stopped = new ArrayList<>();
	/** The sounds playing now: played and not stopped. */
	public final List<SoundInstance> active = new ArrayList<>();

	public void m_120367_(SoundInstance sound) { // play
		played.add(sound);
		if (sound instanceof TickableSoundInstance tickable && tickable.m_7801_())
			return;
		active.add(sound);
	}

	public void m_120399_(SoundInstance sound) { // stop
		if (active.remove(sound))
			stopped.add(sound);
	}

	/** One client tick: tickable sounds tick, and those that stopped themselves end. */
	public void tick() {
		for (SoundInstance sound : List.copyOf(active)) {
			if (sound instanceof TickableSoundInstance tickable) {
				tickable.m_7788_();
				if (tickable.m_7801_())
					m_120399_(sound);
			}
		}
	}
}
