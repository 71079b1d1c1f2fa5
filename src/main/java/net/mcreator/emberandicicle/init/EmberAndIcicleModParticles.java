/*
 * Gives each custom particle type a client-side factory, so the particle engine knows how to build
 * and draw it. The class subscribes on the mod event bus and only on the physical client. By the
 * time the provider-registration event fires, the types in EmberAndIcicleModParticleTypes are
 * already registered, so each get() returns a live type. The single method then pairs each type,
 * in declaration order, with the provider method of its particle class.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.client.particle.AgroFireParticleParticle;
import net.mcreator.emberandicicle.client.particle.AgroIceParticleParticle;
import net.mcreator.emberandicicle.client.particle.AncientFlameParticlespParticle;
import net.mcreator.emberandicicle.client.particle.Ancientflamesmoke1Particle;
import net.mcreator.emberandicicle.client.particle.AncientflamethrowParticle;
import net.mcreator.emberandicicle.client.particle.AtkwindWEparticleParticle;
import net.mcreator.emberandicicle.client.particle.BlockEffigyParticleParticle;
import net.mcreator.emberandicicle.client.particle.CryoEnergyParticleParticle;
import net.mcreator.emberandicicle.client.particle.CryoParticleParticle;
import net.mcreator.emberandicicle.client.particle.DowngradepartParticle;
import net.mcreator.emberandicicle.client.particle.EmberchargeeffifyParticle;
import net.mcreator.emberandicicle.client.particle.EmberparticleParticle;
import net.mcreator.emberandicicle.client.particle.ExplosiondiferentparticleParticle;
import net.mcreator.emberandicicle.client.particle.FireSpawnerParticle;
import net.mcreator.emberandicicle.client.particle.FlamefgimpactParticle;
import net.mcreator.emberandicicle.client.particle.IceSpawnerParticle;
import net.mcreator.emberandicicle.client.particle.IceexplomparticlebigParticle;
import net.mcreator.emberandicicle.client.particle.IceexplomparticlesmallParticle;
import net.mcreator.emberandicicle.client.particle.IstpparticleParticle;
import net.mcreator.emberandicicle.client.particle.NormalFlameParticleParticle;
import net.mcreator.emberandicicle.client.particle.ScanDroneParticleParticle;
import net.mcreator.emberandicicle.client.particle.ShatteredpartParticle;
import net.mcreator.emberandicicle.client.particle.ShieldFGAParticle;
import net.mcreator.emberandicicle.client.particle.ShieldimpactFGParticle;
import net.mcreator.emberandicicle.client.particle.SteamParticleParticle;
import net.mcreator.emberandicicle.client.particle.UpgradepartParticle;
import net.mcreator.emberandicicle.client.particle.VoidBubbleParticle;
import net.mcreator.emberandicicle.client.particle.VoidExplomParticle;
import net.mcreator.emberandicicle.client.particle.WandererWindDashParticle;
import net.mcreator.emberandicicle.client.particle.WhooshFGParticleParticle;
import net.mcreator.emberandicicle.client.particle.WindSuckAtkParticle;
import net.mcreator.emberandicicle.client.particle.WindrollparticleParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Setting value = Dist.CLIENT keeps this subscriber from loading on a dedicated server, where
 * client-side classes are not present. Setting bus = MOD is required because
 * RegisterParticleProvidersEvent is posted on the mod bus, so a subscription on the Forge bus
 * would never receive it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModParticles {
	/**
	 * Forge calls this once while the client sets up particle rendering. It only registers
	 * factories and spawns no particles.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet pairs the type with a function that takes a SpriteSet. Forge fills
		// that set from the textures listed in the type's particle description file, then calls
		// AtkwindWEparticleParticle::provider with it to get the factory used for every spawn of
		// this type. That description file must list textures, because a sprite-set registration
		// expects sprites to be loaded for the type.
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ATKWIND_W_EPARTICLE.get(), AtkwindWEparticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.BLOCK_EFFIGY_PARTICLE.get(), BlockEffigyParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.EXPLOSIONDIFERENTPARTICLE.get(), ExplosiondiferentparticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.SHIELD_FGA.get(), ShieldFGAParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.SHIELDIMPACT_FG.get(), ShieldimpactFGParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.WHOOSH_FG_PARTICLE.get(), WhooshFGParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.AGRO_FIRE_PARTICLE.get(), AgroFireParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.STEAM_PARTICLE.get(), SteamParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.AGRO_ICE_PARTICLE.get(), AgroIceParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.CRYO_PARTICLE.get(), CryoParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.CRYO_ENERGY_PARTICLE.get(), CryoEnergyParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.WIND_SUCK_ATK.get(), WindSuckAtkParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.WINDROLLPARTICLE.get(), WindrollparticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.NORMAL_FLAME_PARTICLE.get(), NormalFlameParticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.SCAN_DRONE_PARTICLE.get(), ScanDroneParticleParticle::provider);
		// The big and small variants are separate registry types, each with its own particle class
		// and sprite set, so they can differ in sprites and behaviour without sharing state.
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ICEEXPLOMPARTICLEBIG.get(), IceexplomparticlebigParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ICEEXPLOMPARTICLESMALL.get(), IceexplomparticlesmallParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.WANDERER_WIND_DASH.get(), WandererWindDashParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.EMBERCHARGEEFFIFY.get(), EmberchargeeffifyParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.VOID_BUBBLE.get(), VoidBubbleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.SHATTEREDPART.get(), ShatteredpartParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.VOID_EXPLOM.get(), VoidExplomParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.FLAMEFGIMPACT.get(), FlamefgimpactParticle::provider);
		// A type registered here with the wrong particle class compiles without complaint, because
		// each provider only has to accept a SpriteSet. The type and class on each line must be
		// kept matched by hand.
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.FIRE_SPAWNER.get(), FireSpawnerParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ICE_SPAWNER.get(), IceSpawnerParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ISTPPARTICLE.get(), IstpparticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ANCIENT_FLAME_PARTICLESP.get(), AncientFlameParticlespParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(), EmberparticleParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ANCIENTFLAMETHROW.get(), AncientflamethrowParticle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.ANCIENTFLAMESMOKE_1.get(), Ancientflamesmoke1Particle::provider);
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.UPGRADEPART.get(), UpgradepartParticle::provider);
		// This is the last declared type. A new particle type needs both its registry entry in
		// EmberAndIcicleModParticleTypes and a line here, or the client cannot build it.
		event.registerSpriteSet(EmberAndIcicleModParticleTypes.DOWNGRADEPART.get(), DowngradepartParticle::provider);
	}
}
