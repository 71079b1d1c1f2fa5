// Stand-in for Minecraft's DifficultyInstance (not the real game): the difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty difficulty;

	public DifficultyInstance(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public Difficulty m_19048_() {
		return difficulty;
	}
}
