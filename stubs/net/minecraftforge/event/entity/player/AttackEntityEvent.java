// Stand-in for Forge's AttackEntityEvent (not the real Forge): a player is about to attack an entity; cancelling stops the attack.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
	public AttackEntityEvent(Player player, Entity target) {
		// The target is dropped; Forge keeps it for getTarget.
		super(player);
	}
}
