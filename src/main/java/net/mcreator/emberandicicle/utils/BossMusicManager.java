package net.mcreator.emberandicicle.utils;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Lets one boss at a time play its music in each level: a boss claims the music before it starts
 * its track and releases it when the track stops or the boss is removed.
 */
public class BossMusicManager {
	/**
	 * Keyed weakly by level, so an unloaded level's claim goes with it; each level has at most one
	 * owner.
	 */
	private static final Map<Level, UUID> OWNERS = new WeakHashMap<>();

	/** True when the music is free or already this boss's, which then holds it. */
	public static synchronized boolean claimMusic(Level level, Entity boss) {
		// An existing owner is kept. The same boss claiming again still gets true.
		UUID owner = OWNERS.putIfAbsent(level, boss.m_20148_());
		return owner == null || owner.equals(boss.m_20148_());
	}

	/** Frees the music if this boss holds it; anyone else's claim is left alone. */
	public static synchronized void releaseMusic(Level level, Entity boss) {
		// The two-argument remove clears the entry only when it holds this boss's UUID.
		OWNERS.remove(level, boss.m_20148_());
	}
}
