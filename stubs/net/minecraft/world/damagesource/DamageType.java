// Stand-in for Minecraft's DamageType (not the real game): a damage type's message id and exhaustion, as its data file gives them.
package net.minecraft.world.damagesource;

/**
 * The game's type also carries scaling, effects and a death message type.
 */
public record DamageType(String f_268677_, float f_268712_) {
	public DamageType(String msgId) {
		this(msgId, 0.1F);
	}
}
