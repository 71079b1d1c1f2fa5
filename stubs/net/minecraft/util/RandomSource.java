// Stand-in for Minecraft's RandomSource (not the real game): a seedable random source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random;

	private RandomSource(Random random) {
		this.random = random;
	}

	public static RandomSource m_216327_() {
		return new RandomSource(new Random());
	}

	/** Host: restarts the sequence from a seed, so a test can know the draws to come. */
	public void setSeed(long seed) {
		random.setSeed(seed);
	}

	public boolean m_188499_() {
		return random.nextBoolean();
	}

	public double m_188500_() {
		return random.nextDouble();
	}

	public float m_188501_() {
		return random.nextFloat();
	}

	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}

	public double m_188583_() {
		return random.nextGaussian();
	}
}
