// Stand-in for Minecraft's DamageSource (not the real game): a damage type with its causing and direct entities and position.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final ResourceKey<DamageType> key;
	private final DamageType type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Vec3 damageSourcePosition;

	/** Host: a source of the registered type under this key. */
	public DamageSource(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this.key = key;
		this.type = DamageSources.type(key);
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this(DamageSources.key(type.m_203334_()), directEntity, causingEntity, position);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	public String m_19385_() {
		return type.f_268677_();
	}

	// typeHolder
	public Holder<DamageType> m_269150_() {
		// Looked up in the shared TYPES registry rather than returning the holder given, as the
		// game does.
		return DamageSources.TYPES.m_203636_(key).orElseThrow();
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	@Nullable
	public Entity m_7640_() {
		return directEntity;
	}

	@Nullable
	public Vec3 m_7270_() {
		return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.m_20182_() : null;
	}

	public boolean m_7986_() {
		return causingEntity instanceof Player player && player.m_150110_().f_35937_;
	}

	public boolean m_276093_(ResourceKey<DamageType> other) {
		return key == other || key.equals(other);
	}

	/**
	 * Only the minecraft bypasses_armor tag can match here; the game checks every tag bound in the
	 * registry.
	 */
	public boolean m_269533_(TagKey<DamageType> tag) {
		return DamageSources.inTag(tag, key);
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
