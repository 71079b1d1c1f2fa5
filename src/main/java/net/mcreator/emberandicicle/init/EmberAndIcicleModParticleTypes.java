/*
 * Declares the mod's custom particle types and queues them in one deferred registry under the
 * ember_and_icicle namespace. Each constant is a handle whose value exists only after Forge runs
 * particle-type registration for REGISTRY, so calling get() on it earlier fails.
 * EmberAndIcicleModParticles reads these same handles on the client to attach a factory to every
 * type declared here.
 */
package net.mcreator.emberandicicle.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EmberAndIcicleModParticleTypes {
	/**
	 * Deferred register for ParticleType entries. The second argument is the namespace, so each
	 * entry below becomes ember_and_icicle:<name>, for example ember_and_icicle:steam_particle.
	 * Nothing is created until this register is attached to the mod event bus. Names must be
	 * unique within it, because DeferredRegister rejects a second registration under the same
	 * name.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
			"ember_and_icicle");
	/**
	 * Every entry follows this pattern. Forge calls the supplier once during registration, and it
	 * builds a SimpleParticleType that carries no extra options. The true argument sets the type's
	 * override-limiter flag, so the client spawns these particles even where its distance or
	 * particle-setting limits would otherwise skip them. The registry name is also the name of the
	 * particle description file the client looks up for the particle's sprites, so renaming an
	 * entry means renaming that asset too.
	 */
	public static final RegistryObject<SimpleParticleType> ATKWIND_W_EPARTICLE = REGISTRY.register("atkwind_w_eparticle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BLOCK_EFFIGY_PARTICLE = REGISTRY.register("block_effigy_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EXPLOSIONDIFERENTPARTICLE = REGISTRY.register("explosiondiferentparticle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SHIELD_FGA = REGISTRY.register("shield_fga",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SHIELDIMPACT_FG = REGISTRY.register("shieldimpact_fg",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WHOOSH_FG_PARTICLE = REGISTRY.register("whoosh_fg_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> AGRO_FIRE_PARTICLE = REGISTRY.register("agro_fire_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> STEAM_PARTICLE = REGISTRY.register("steam_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> AGRO_ICE_PARTICLE = REGISTRY.register("agro_ice_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CRYO_PARTICLE = REGISTRY.register("cryo_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> CRYO_ENERGY_PARTICLE = REGISTRY.register("cryo_energy_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WIND_SUCK_ATK = REGISTRY.register("wind_suck_atk",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WINDROLLPARTICLE = REGISTRY.register("windrollparticle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> NORMAL_FLAME_PARTICLE = REGISTRY.register("normal_flame_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SCAN_DRONE_PARTICLE = REGISTRY.register("scan_drone_particle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ICEEXPLOMPARTICLEBIG = REGISTRY.register("iceexplomparticlebig",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ICEEXPLOMPARTICLESMALL = REGISTRY.register("iceexplomparticlesmall",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WANDERER_WIND_DASH = REGISTRY.register("wanderer_wind_dash",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EMBERCHARGEEFFIFY = REGISTRY.register("emberchargeeffify",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> VOID_BUBBLE = REGISTRY.register("void_bubble",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SHATTEREDPART = REGISTRY.register("shatteredpart",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> VOID_EXPLOM = REGISTRY.register("void_explom",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FLAMEFGIMPACT = REGISTRY.register("flamefgimpact",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FIRE_SPAWNER = REGISTRY.register("fire_spawner",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ICE_SPAWNER = REGISTRY.register("ice_spawner",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ISTPPARTICLE = REGISTRY.register("istpparticle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANCIENT_FLAME_PARTICLESP = REGISTRY.register("ancient_flame_particlesp",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EMBERPARTICLE = REGISTRY.register("emberparticle",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANCIENTFLAMETHROW = REGISTRY.register("ancientflamethrow",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANCIENTFLAMESMOKE_1 = REGISTRY.register("ancientflamesmoke_1",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> UPGRADEPART = REGISTRY.register("upgradepart",
			() -> new SimpleParticleType(true));
	/**
	 * Adding a type here only registers it. Without a matching registerSpriteSet line in
	 * EmberAndIcicleModParticles, the client has no factory to build particles of that type.
	 */
	public static final RegistryObject<SimpleParticleType> DOWNGRADEPART = REGISTRY.register("downgradepart",
			() -> new SimpleParticleType(true));
}
