// Stand-in for Minecraft's EntityType (not the real game): factory, size and fire immunity of an entity kind; its Builder.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
	public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<IronGolem> f_20460_ = register("iron_golem", Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
	public static final EntityType<Ravager> f_20518_ = register("ravager", Builder.<Ravager>m_20704_(Ravager::new, MobCategory.MONSTER).m_20699_(1.95F, 2.2F));
	public static final EntityType<WitherBoss> f_20496_ = register("wither", Builder.<WitherBoss>m_20704_(WitherBoss::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 3.5F));
	public static final EntityType<EnderDragon> f_20565_ = register("ender_dragon", Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20719_().m_20699_(16.0F, 8.0F));

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	@Nullable
	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;

	private EntityType(Builder<T> b) {
		this.factory = b.factory;
		this.dimensions = b.dimensions;
		this.fireImmune = b.fireImmune;
	}

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(id);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
		return type;
	}

	public static ResourceLocation m_20613_(EntityType<?> type) {
		return ForgeRegistries.ENTITY_TYPES.getKey(type);
	}

	@Nullable
	public T m_20615_(Level level) {
		// Minecraft also gives null when the type is not enabled by the level's feature flags;
		// this stub checks only for a missing factory.
		return factory == null ? null : factory.m_20721_(this, level);
	}

	/** Creates the entity at the block, runs a mob's finalizeSpawn through Forge's event (which may cancel the spawn) and adds it. */
	@Nullable
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		double x = pos.m_123341_() + 0.5, y = pos.m_123342_(), z = pos.m_123343_() + 0.5;
		entity.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F - 180.0F, 0.0F);
		if (entity instanceof Mob mob) {
			mob.f_20885_ = mob.m_146908_();
			mob.f_20883_ = mob.m_146908_();
			ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), spawnType, null, null);
			if (mob.isSpawnCancelled())
				return null;
		}
		// Minecraft has a freshly finalized mob play its ambient sound; this stub adds the entity
		// silently.
		level.m_7967_(entity);
		return entity;
	}

	public EntityDimensions m_20680_() {
		return dimensions;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public String m_20675_() {
		ResourceLocation id = m_20613_(this);
		return id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_();
	}

	@Override
	public String toString() {
		ResourceLocation id = m_20613_(this);
		return id == null ? "EntityType[unregistered]" : id.toString();
	}

	public static class Builder<T extends Entity> {
		@Nullable
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
		private boolean fireImmune;

		private Builder(@Nullable EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is ignored in this stub; Minecraft keeps it on the built type.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>(null);
		}

		public Builder<T> m_20699_(float width, float height) {
			dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		public Builder<T> m_20719_() {
			fireImmune = true;
			return this;
		}

		// Forge's network settings: the client here sees the server's entities, so they change nothing.
		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(this);
		}
	}
}
