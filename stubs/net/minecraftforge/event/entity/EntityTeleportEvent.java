// Stand-in for Forge's EntityTeleportEvent (not the real Forge): an entity about to teleport to a target; cancelling stops it.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityTeleportEvent extends EntityEvent {
	/**
	 * The target is fixed here; Forge lets listeners change it.
	 */
	private final double targetX, targetY, targetZ;

	public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
		super(entity);
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}

	public double getTargetX() {
		return targetX;
	}

	public double getTargetY() {
		return targetY;
	}

	public double getTargetZ() {
		return targetZ;
	}

	/** A thrown ender pearl landing: the player is about to teleport to it (nothing here throws pearls). */
	public static class EnderPearl extends EntityTeleportEvent {
		private final ServerPlayer player;

		public EnderPearl(ServerPlayer player, double targetX, double targetY, double targetZ) {
			super(player, targetX, targetY, targetZ);
			this.player = player;
		}

		public ServerPlayer getPlayer() {
			return player;
		}
	}
}
