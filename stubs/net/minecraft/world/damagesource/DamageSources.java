// Stand-in for Minecraft's DamageSources (not the real game): makes the common sources; reads the damage types (vanilla ones plus data/<namespace>/damage_type/*.json on the class path) into the server's registries.
package net.minecraft.world.damagesource;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import standin.DataFiles;

public class DamageSources {
	/** The damage types read at start; each server's registry access gets them when its level makes its DamageSources. */
	public static final MappedRegistry<DamageType> TYPES = new MappedRegistry<>(Registries.f_268580_);
	// Vanilla types as "id:message_id", with the tags the host uses.
	private static final String VANILLA = "in_fire:inFire lightning_bolt:lightningBolt on_fire:onFire lava:lava hot_floor:hotFloor in_wall:inWall cramming:cramming drown:drown starve:starve cactus:cactus fall:fall fly_into_wall:flyIntoWall out_of_world:outOfWorld generic:generic magic:magic wither:wither dragon_breath:dragonBreath dry_out:dryout sweet_berry_bush:sweetBerryBush freeze:freeze stalagmite:stalagmite falling_block:fallingBlock falling_anvil:anvil falling_stalactite:fallingStalactite sting:sting mob_attack:mob mob_attack_no_aggro:mob player_attack:player arrow:arrow trident:trident mob_projectile:mob fireworks:fireworks fireball:fireball unattributed_fireball:onFire wither_skull:witherSkull thrown:thrown indirect_magic:indirectMagic thorns:thorns explosion:explosion player_explosion:explosion.player sonic_boom:sonic_boom bad_respawn_point:badRespawnPoint outside_border:outsideBorder generic_kill:genericKill";
	private static final Set<String> BYPASSES_ARMOR = Set.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath", "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "generic_kill", "sonic_boom", "outside_border");
	/** Host: vanilla's is_fire tag. */
	public static final Set<String> IS_FIRE = Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");

	static {
		// Every vanilla type gets exhaustion 0.1 and no scaling or effects here, while the game
		// sets these per type and gives some, such as starve, zero exhaustion.
		for (String entry : VANILLA.split(" ")) {
			String[] parts = entry.split(":");
			TYPES.register(key(new ResourceLocation(parts[0])), new DamageType(parts[1]));
		}
		DataFiles.read("damage_type").forEach((id, json) -> {
			// A data file whose id is already registered is skipped, so it cannot replace a
			// vanilla type as a data pack can in the game.
			if (!TYPES.m_7804_(id))
				TYPES.register(key(id), new DamageType(json.get("message_id").getAsString(), json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.1F));
		});
	}

	public DamageSources(RegistryAccess access) {
		MappedRegistry<DamageType> registry = access.registry(Registries.f_268580_);
		if (registry.m_6566_().isEmpty()) {
			for (ResourceLocation id : TYPES.m_6566_())
				registry.register(key(id), TYPES.m_7745_(id));
			for (String id : BYPASSES_ARMOR)
				registry.bindTag(DamageTypeTags.f_268490_, key(new ResourceLocation(id)));
		}
	}

	private static ResourceKey<DamageType> key(ResourceLocation id) {
		return ResourceKey.m_135785_(Registries.f_268580_, id);
	}

	static DamageType type(ResourceKey<DamageType> key) {
		DamageType type = TYPES.m_7745_(key.m_135782_());
		if (type == null)
			throw new IllegalStateException("Missing damage type " + key.m_135782_());
		return type;
	}

	static ResourceKey<DamageType> key(DamageType type) {
		return key(TYPES.m_7981_(type));
	}

	static boolean inTag(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
		String path = key.m_135782_().m_135815_();
		// Only bypasses_armor, matched by identity, holds any type here; every other tag reports
		// false, unlike the game's bound tags.
		return key.m_135782_().m_135827_().equals("minecraft") && tag == DamageTypeTags.f_268490_ && BYPASSES_ARMOR.contains(path);
	}

	/** Host: whether the source is of a type in vanilla's is_fire tag. */
	public static boolean isFire(DamageSource source) {
		for (String id : IS_FIRE)
			if (source.m_276093_(key(new ResourceLocation(id))))
				return true;
		return false;
	}

	public DamageSource m_269079_(ResourceKey<DamageType> key) {
		return new DamageSource(key, null, null, null);
	}

	private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(key, direct, causing, null);
	}

	public DamageSource m_269387_() {
		return m_269079_(DamageTypes.f_268468_);
	}

	public DamageSource m_269318_() {
		return m_269079_(DamageTypes.f_268546_);
	}

	public DamageSource m_268989_() {
		return m_269079_(DamageTypes.f_268671_);
	}

	public DamageSource m_269425_() {
		return m_269079_(DamageTypes.f_268515_);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return source(DamageTypes.f_268464_, mob, mob);
	}

	public DamageSource m_269075_(Player player) {
		return source(DamageTypes.f_268625_, player, player);
	}

	public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
		return source(DamageTypes.f_268534_, projectile, owner);
	}

	public DamageSource m_269390_(Entity thrown, @Nullable Entity owner) {
		return source(DamageTypes.f_268556_, thrown, owner);
	}

	public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
		return source(causing != null && direct != null ? DamageTypes.f_268448_ : DamageTypes.f_268565_, direct, causing);
	}
}
