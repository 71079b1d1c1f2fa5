/*
 * Declares the entity types of the "ember_and_icicle" namespace through one deferred register, and
 * wires up the two mod-bus hooks that follow registration. Each static field hands a name and a
 * configured builder to register(), which only stores a supplier. The EntityType objects are built
 * later, when the entity registry fires, and the RegistryObject fields give access to them after
 * that. During common setup the static init() of each MONSTER-category type runs on the main
 * thread, and the attribute event pairs those same types with the attribute sets their classes
 * create. The six MISC-category types appear in neither hook.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.mcreator.emberandicicle.entity.AncientFlameBombProjectileEntity;
import net.mcreator.emberandicicle.entity.AncientFlameCircleEntity;
import net.mcreator.emberandicicle.entity.AncientFlameRepulsionBombProjectileEntity;
import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.mcreator.emberandicicle.entity.CryogenicBombProjectileEntity;
import net.mcreator.emberandicicle.entity.CryolasershotprojectileEntity;
import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.mcreator.emberandicicle.entity.CryosVortexBombProjectileEntity;
import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.entity.FGAMagmaBeamEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleGuardianEntity;
import net.mcreator.emberandicicle.entity.FireTornadoFGAEntity;
import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.mcreator.emberandicicle.entity.ISHighspikeatkEntity;
import net.mcreator.emberandicicle.entity.ISIceBeamATKEntity;
import net.mcreator.emberandicicle.entity.ISIceSpikeEntity;
import net.mcreator.emberandicicle.entity.ISMissileProjectileEntity;
import net.mcreator.emberandicicle.entity.ISSpikeBombProjectileEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.entity.IcesentinelplacestatueEntity;
import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.mcreator.emberandicicle.entity.MagmaGargoyleBallEntity;
import net.mcreator.emberandicicle.entity.WindSlashEdgeEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmberAndIcicleModEntities {
	/**
	 * This field must stay above every entry field. Static initializers run in textual order, and
	 * each field below calls register(), which reads REGISTRY; declared lower, it would still be
	 * null when the first entry runs. The string is the namespace in front of each registry name,
	 * so "iron_roller" becomes ember_and_icicle:iron_roller.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ember_and_icicle");
	/**
	 * Shows the shape shared by the MONSTER entries. The builder gets the entity constructor and
	 * category, sends velocity updates to clients, uses tracking range 64 and sends position
	 * updates every third tick (interval 3). setCustomClientFactory gives the client side the same
	 * constructor. Most chains then call m_20719_ and end with m_20699_ and two floats, here 2f
	 * and 2f. Entries differ mainly in those floats and in whether m_20719_ is present.
	 */
	public static final RegistryObject<EntityType<IronRollerEntity>> IRON_ROLLER = register("iron_roller",
			EntityType.Builder.<IronRollerEntity>m_20704_(IronRollerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(IronRollerEntity::new).m_20719_().m_20699_(2f, 2f));
	public static final RegistryObject<EntityType<FlameImpEntity>> FLAME_IMP = register("flame_imp", EntityType.Builder.<FlameImpEntity>m_20704_(FlameImpEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(FlameImpEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Unlike most MONSTER entries, this chain has no m_20719_ call before m_20699_.
	 */
	public static final RegistryObject<EntityType<FlameImpFireballEntity>> FLAME_IMP_FIREBALL = register("flame_imp_fireball",
			EntityType.Builder.<FlameImpFireballEntity>m_20704_(FlameImpFireballEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FlameImpFireballEntity::new).m_20699_(0.5f, 0f));
	public static final RegistryObject<EntityType<EmberEffigyEntity>> EMBER_EFFIGY = register("ember_effigy", EntityType.Builder.<EmberEffigyEntity>m_20704_(EmberEffigyEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(EmberEffigyEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MagmaGargoyleBallEntity>> MAGMA_GARGOYLE_BALL = register("magma_gargoyle_ball",
			EntityType.Builder.<MagmaGargoyleBallEntity>m_20704_(MagmaGargoyleBallEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(MagmaGargoyleBallEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Passes 1.8f and 3f to m_20699_, larger than the 0.6f and 1.8f that most entries here use.
	 */
	public static final RegistryObject<EntityType<FireGargoyleEntity>> FIRE_GARGOYLE = register("fire_gargoyle", EntityType.Builder.<FireGargoyleEntity>m_20704_(FireGargoyleEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(FireGargoyleEntity::new).m_20719_().m_20699_(1.8f, 3f));
	public static final RegistryObject<EntityType<AFGmeteorEntity>> AF_GMETEOR = register("af_gmeteor", EntityType.Builder.<AFGmeteorEntity>m_20704_(AFGmeteorEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AFGmeteorEntity::new).m_20719_().m_20699_(1.6f, 1.8f));
	public static final RegistryObject<EntityType<FGAMagmaBeamEntity>> FGA_MAGMA_BEAM = register("fga_magma_beam",
			EntityType.Builder.<FGAMagmaBeamEntity>m_20704_(FGAMagmaBeamEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FGAMagmaBeamEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FireTornadoFGAEntity>> FIRE_TORNADO_FGA = register("fire_tornado_fga",
			EntityType.Builder.<FireTornadoFGAEntity>m_20704_(FireTornadoFGAEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FireTornadoFGAEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FireGargoyleGuardianEntity>> FIRE_GARGOYLE_GUARDIAN = register("fire_gargoyle_guardian",
			EntityType.Builder.<FireGargoyleGuardianEntity>m_20704_(FireGargoyleGuardianEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FireGargoyleGuardianEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The only entry with tracking range 128, double the 64 used everywhere else. It also skips
	 * m_20719_, and it passes 3f and 6f to m_20699_, the largest values in this class.
	 */
	public static final RegistryObject<EntityType<IceSentinelEntity>> ICE_SENTINEL = register("ice_sentinel", EntityType.Builder.<IceSentinelEntity>m_20704_(IceSentinelEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(IceSentinelEntity::new).m_20699_(3f, 6f));
	public static final RegistryObject<EntityType<ISSpikeBombProjectileEntity>> IS_SPIKE_BOMB_PROJECTILE = register("is_spike_bomb_projectile",
			EntityType.Builder.<ISSpikeBombProjectileEntity>m_20704_(ISSpikeBombProjectileEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ISSpikeBombProjectileEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ISMissileProjectileEntity>> IS_MISSILE_PROJECTILE = register("is_missile_projectile",
			EntityType.Builder.<ISMissileProjectileEntity>m_20704_(ISMissileProjectileEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(ISMissileProjectileEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ISIceBeamATKEntity>> IS_ICE_BEAM_ATK = register("is_ice_beam_atk", EntityType.Builder.<ISIceBeamATKEntity>m_20704_(ISIceBeamATKEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ISIceBeamATKEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * First MISC-category entry. MISC entries call setCustomClientFactory before the velocity
	 * setting and skip m_20719_. They use update interval 1, so position updates go out every tick
	 * rather than every third. Like the other MISC entries, this class is left out of both init()
	 * and registerAttributes.
	 */
	public static final RegistryObject<EntityType<ISIceSpikeEntity>> IS_ICE_SPIKE = register("is_ice_spike", EntityType.Builder.<ISIceSpikeEntity>m_20704_(ISIceSpikeEntity::new, MobCategory.MISC)
			.setCustomClientFactory(ISIceSpikeEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<AncientFlameCircleEntity>> ANCIENT_FLAME_CIRCLE = register("ancient_flame_circle",
			EntityType.Builder.<AncientFlameCircleEntity>m_20704_(AncientFlameCircleEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(AncientFlameCircleEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ISHighspikeatkEntity>> IS_HIGHSPIKEATK = register("is_highspikeatk",
			EntityType.Builder.<ISHighspikeatkEntity>m_20704_(ISHighspikeatkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ISHighspikeatkEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<EmberStatueEntity>> EMBER_STATUE = register("ember_statue", EntityType.Builder.<EmberStatueEntity>m_20704_(EmberStatueEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(EmberStatueEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Same MISC shape as IS_ICE_SPIKE, with 1f and 1f passed to m_20699_.
	 */
	public static final RegistryObject<EntityType<WindSlashEdgeEntity>> WIND_SLASH_EDGE = register("wind_slash_edge",
			EntityType.Builder.<WindSlashEdgeEntity>m_20704_(WindSlashEdgeEntity::new, MobCategory.MISC).setCustomClientFactory(WindSlashEdgeEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(1f, 1f));
	/**
	 * This entry, CRYOS_AUTOMATON and CRYOS_EXECUTIONER are MONSTER entries that end without
	 * m_20719_.
	 */
	public static final RegistryObject<EntityType<CryoAerialWatcherEntity>> CRYO_AERIAL_WATCHER = register("cryo_aerial_watcher",
			EntityType.Builder.<CryoAerialWatcherEntity>m_20704_(CryoAerialWatcherEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CryoAerialWatcherEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CryolasershotprojectileEntity>> CRYOLASERSHOTPROJECTILE = register("cryolasershotprojectile",
			EntityType.Builder.<CryolasershotprojectileEntity>m_20704_(CryolasershotprojectileEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CryolasershotprojectileEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CryosAutomatonEntity>> CRYOS_AUTOMATON = register("cryos_automaton",
			EntityType.Builder.<CryosAutomatonEntity>m_20704_(CryosAutomatonEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CryosAutomatonEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Passes 2f and 3f to m_20699_, the same pair as FIRE_GARGOYLE's second value and a first
	 * value between it and the common 0.6f.
	 */
	public static final RegistryObject<EntityType<CryosExecutionerEntity>> CRYOS_EXECUTIONER = register("cryos_executioner",
			EntityType.Builder.<CryosExecutionerEntity>m_20704_(CryosExecutionerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CryosExecutionerEntity::new).m_20699_(2f, 3f));
	public static final RegistryObject<EntityType<IcesentinelplacestatueEntity>> ICESENTINELPLACESTATUE = register("icesentinelplacestatue",
			EntityType.Builder.<IcesentinelplacestatueEntity>m_20704_(IcesentinelplacestatueEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(IcesentinelplacestatueEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The four bomb projectiles from here to the end of the list are MISC entries with one shape:
	 * client factory first, velocity updates on, range 64, interval 1, and 0.5f for both floats of
	 * m_20699_.
	 */
	public static final RegistryObject<EntityType<AncientFlameBombProjectileEntity>> ANCIENT_FLAME_BOMB_PROJECTILE = register("ancient_flame_bomb_projectile",
			EntityType.Builder.<AncientFlameBombProjectileEntity>m_20704_(AncientFlameBombProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(AncientFlameBombProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<AncientFlameRepulsionBombProjectileEntity>> ANCIENT_FLAME_REPULSION_BOMB_PROJECTILE = register(
			"ancient_flame_repulsion_bomb_projectile", EntityType.Builder.<AncientFlameRepulsionBombProjectileEntity>m_20704_(AncientFlameRepulsionBombProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(AncientFlameRepulsionBombProjectileEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<CryogenicBombProjectileEntity>> CRYOGENIC_BOMB_PROJECTILE = register("cryogenic_bomb_projectile",
			EntityType.Builder.<CryogenicBombProjectileEntity>m_20704_(CryogenicBombProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(CryogenicBombProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<CryosVortexBombProjectileEntity>> CRYOS_VORTEX_BOMB_PROJECTILE = register("cryos_vortex_bomb_projectile",
			EntityType.Builder.<CryosVortexBombProjectileEntity>m_20704_(CryosVortexBombProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(CryosVortexBombProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));

	/**
	 * Helper used by every field above, and it builds nothing itself. REGISTRY.register stores the
	 * supplier under the name and returns a RegistryObject whose get() only resolves once the
	 * entity registry has fired. Forge's DeferredRegister rejects a second registration of the
	 * same name, so each registry name here must be unique.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The same registryname serves as the registry key and as the argument to m_20712_, so the
		// two always match. The lambda captures the builder, which is used only when Forge invokes
		// the supplier during registration.
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once on FMLCommonSetupEvent, which Forge posts after registration has finished, so
	 * every RegistryObject above already holds its built type when the init() calls run.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common-setup handlers of different mods can run in parallel. enqueueWork defers the
		// lambda to the main thread, where its calls run one after another in the order listed.
		// Only the 22 MONSTER-category classes are called here.
		event.enqueueWork(() -> {
			IronRollerEntity.init();
			FlameImpEntity.init();
			FlameImpFireballEntity.init();
			EmberEffigyEntity.init();
			MagmaGargoyleBallEntity.init();
			FireGargoyleEntity.init();
			AFGmeteorEntity.init();
			FGAMagmaBeamEntity.init();
			FireTornadoFGAEntity.init();
			FireGargoyleGuardianEntity.init();
			IceSentinelEntity.init();
			ISSpikeBombProjectileEntity.init();
			ISMissileProjectileEntity.init();
			ISIceBeamATKEntity.init();
			AncientFlameCircleEntity.init();
			ISHighspikeatkEntity.init();
			EmberStatueEntity.init();
			CryoAerialWatcherEntity.init();
			CryolasershotprojectileEntity.init();
			CryosAutomatonEntity.init();
			CryosExecutionerEntity.init();
			IcesentinelplacestatueEntity.init();
		});
	}

	/**
	 * Forge posts this event after the entity registry has filled, so each .get() below returns a
	 * built EntityType instead of failing. Living entity types must receive their attribute set
	 * through this event. The 22 types listed are the MONSTER entries, the same set as in init(),
	 * and the six MISC types get none.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each line reads the built type from its RegistryObject and asks the entity class for its
		// attribute builder through createAttributes(). It then hands the result of m_22265_ to
		// event.put. For example, IRON_ROLLER.get() returns the type that the "iron_roller"
		// entry's supplier built.
		event.put(IRON_ROLLER.get(), IronRollerEntity.createAttributes().m_22265_());
		event.put(FLAME_IMP.get(), FlameImpEntity.createAttributes().m_22265_());
		event.put(FLAME_IMP_FIREBALL.get(), FlameImpFireballEntity.createAttributes().m_22265_());
		event.put(EMBER_EFFIGY.get(), EmberEffigyEntity.createAttributes().m_22265_());
		event.put(MAGMA_GARGOYLE_BALL.get(), MagmaGargoyleBallEntity.createAttributes().m_22265_());
		event.put(FIRE_GARGOYLE.get(), FireGargoyleEntity.createAttributes().m_22265_());
		event.put(AF_GMETEOR.get(), AFGmeteorEntity.createAttributes().m_22265_());
		event.put(FGA_MAGMA_BEAM.get(), FGAMagmaBeamEntity.createAttributes().m_22265_());
		event.put(FIRE_TORNADO_FGA.get(), FireTornadoFGAEntity.createAttributes().m_22265_());
		event.put(FIRE_GARGOYLE_GUARDIAN.get(), FireGargoyleGuardianEntity.createAttributes().m_22265_());
		// ICE_SENTINEL is paired here like the other MONSTER types; its larger tracking range and
		// m_20699_ values make no difference to this step.
		event.put(ICE_SENTINEL.get(), IceSentinelEntity.createAttributes().m_22265_());
		event.put(IS_SPIKE_BOMB_PROJECTILE.get(), ISSpikeBombProjectileEntity.createAttributes().m_22265_());
		event.put(IS_MISSILE_PROJECTILE.get(), ISMissileProjectileEntity.createAttributes().m_22265_());
		event.put(IS_ICE_BEAM_ATK.get(), ISIceBeamATKEntity.createAttributes().m_22265_());
		event.put(ANCIENT_FLAME_CIRCLE.get(), AncientFlameCircleEntity.createAttributes().m_22265_());
		event.put(IS_HIGHSPIKEATK.get(), ISHighspikeatkEntity.createAttributes().m_22265_());
		event.put(EMBER_STATUE.get(), EmberStatueEntity.createAttributes().m_22265_());
		event.put(CRYO_AERIAL_WATCHER.get(), CryoAerialWatcherEntity.createAttributes().m_22265_());
		event.put(CRYOLASERSHOTPROJECTILE.get(), CryolasershotprojectileEntity.createAttributes().m_22265_());
		event.put(CRYOS_AUTOMATON.get(), CryosAutomatonEntity.createAttributes().m_22265_());
		event.put(CRYOS_EXECUTIONER.get(), CryosExecutionerEntity.createAttributes().m_22265_());
		// Last pairing. Every MONSTER entry declared above has one line here and one call in
		// init(), both in declaration order.
		event.put(ICESENTINELPLACESTATUE.get(), IcesentinelplacestatueEntity.createAttributes().m_22265_());
	}
}
