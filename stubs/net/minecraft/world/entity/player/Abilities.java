// Stand-in for Minecraft's Abilities (not the real game): a player's game-mode abilities.
package net.minecraft.world.entity.player;

/**
 * Only three flags here, unlike the game's class, which also keeps fly and walk speeds.
 */
public class Abilities {
	public boolean f_35935_;
	public boolean f_35936_;
	public boolean f_35937_;
}
