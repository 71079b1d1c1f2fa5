// Stand-in for Forge's MobSpawnEvent (not the real Forge): a mob about to spawn; FinalizeSpawn, around its finalizeSpawn, can skip that or cancel the spawn.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
	private final ServerLevelAccessor level;
	private final double x, y, z;

	protected MobSpawnEvent(Mob mob, ServerLevelAccessor level, double x, double y, double z) {
		super(mob);
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Mob getEntity() {
		return (Mob) super.getEntity();
	}

	public ServerLevelAccessor getLevel() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** Posted before a spawning mob's finalizeSpawn; cancelling skips only that, setSpawnCancelled keeps the mob from spawning. */
	public static class FinalizeSpawn extends MobSpawnEvent {
		@Nullable
		private final SpawnGroupData spawnData;

		/** The last argument is the spawner block's logic, null when none spawned the mob. */
		public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
				@Nullable CompoundTag spawnTag, @Nullable Object spawner) {
			super(mob, level, x, y, z);
			// The difficulty, spawn type, tag and spawner are dropped here; Forge keeps them for
			// listeners.
			this.spawnData = spawnData;
		}

		@Nullable
		public SpawnGroupData getSpawnData() {
			return spawnData;
		}

		public void setSpawnCancelled(boolean cancel) {
			getEntity().setSpawnCancelled(cancel);
		}
	}
}
