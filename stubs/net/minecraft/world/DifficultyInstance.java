// Stand-in for Minecraft's DifficultyInstance (not the real game): the difficulty where a mob spawns; nothing here reads it.
package net.minecraft.world;

public class DifficultyInstance {
}
