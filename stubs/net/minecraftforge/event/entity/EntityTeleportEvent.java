// Stand-in for Forge's EntityTeleportEvent (not the real Forge): an entity about to teleport to a target; cancelling stops it.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityTeleportEvent extends EntityEvent {
	protected double targetX;
	protected double targetY;
	protected double targetZ;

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

	public void setTargetX(double x) {
		targetX = x;
	}

	public void setTargetY(double y) {
		targetY = y;
	}

	public void setTargetZ(double z) {
		targetZ = z;
	}

	/** A thrown ender pearl landing: the player is about to teleport to it. */
	public static class EnderPearl extends EntityTeleportEvent {
		private final ServerPlayer player;
		private float attackDamage;

		public EnderPearl(ServerPlayer player, double targetX, double targetY, double targetZ, float attackDamage) {
			super(player, targetX, targetY, targetZ);
			this.player = player;
			this.attackDamage = attackDamage;
		}

		public ServerPlayer getPlayer() {
			return player;
		}

		public float getAttackDamage() {
			return attackDamage;
		}

		public void setAttackDamage(float attackDamage) {
			this.attackDamage = attackDamage;
		}
	}
}
