// Stand-in for Forge's ForgeEventFactory (not the real Forge): the mob-griefing question the game asks before a mob changes blocks, and the event around a spawning mob's finalizeSpawn.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
	/** Posts EntityMobGriefingEvent for the entity; its result decides, DEFAULT (or no entity) leaves it to the mobGriefing rule. */
	public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
		boolean rule = level.m_46469_().m_46207_(GameRules.f_46132_);
		if (entity == null)
			return rule;
		EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.DEFAULT ? rule : event.getResult() == Event.Result.ALLOW;
	}

	/** Posts MobSpawnEvent.FinalizeSpawn where the game spawns a mob: cancelling it skips the mob's finalizeSpawn (and gives no spawn data); setSpawnCancelled keeps the mob out. */
	@Nullable
	public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag) {
		MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), difficulty, spawnType, spawnData, spawnTag, null);
		if (MinecraftForge.EVENT_BUS.post(event))
			return null;
		return mob.m_6518_(level, difficulty, spawnType, event.getSpawnData(), spawnTag);
	}
}
