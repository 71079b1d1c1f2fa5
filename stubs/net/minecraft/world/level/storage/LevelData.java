// Stand-in for Minecraft's LevelData (not the real game): a level's clock.
package net.minecraft.world.level.storage;

public interface LevelData {
	long m_6793_();
}
