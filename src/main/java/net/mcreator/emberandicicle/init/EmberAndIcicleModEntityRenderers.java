/*
 * Binds each of the mod's entity types to the client-side renderer that draws it. Forge finds the
 * class through its subscriber annotation and calls registerEntityRenderers once on the client
 * when the renderer registration event fires on the mod bus. Each call pairs an entity type
 * fetched from EmberAndIcicleModEntities with a factory that builds the renderer later from the
 * context the game supplies. Twenty-four types get their own renderer class, and four thrown bomb
 * projectiles share the vanilla item-sprite renderer. No state is kept, so these registrations are
 * the only effect.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.client.renderer.AFGmeteorRenderer;
import net.mcreator.emberandicicle.client.renderer.AncientFlameCircleRenderer;
import net.mcreator.emberandicicle.client.renderer.CryoAerialWatcherRenderer;
import net.mcreator.emberandicicle.client.renderer.CryolasershotprojectileRenderer;
import net.mcreator.emberandicicle.client.renderer.CryosAutomatonRenderer;
import net.mcreator.emberandicicle.client.renderer.CryosExecutionerRenderer;
import net.mcreator.emberandicicle.client.renderer.EmberEffigyRenderer;
import net.mcreator.emberandicicle.client.renderer.EmberStatueRenderer;
import net.mcreator.emberandicicle.client.renderer.FGAMagmaBeamRenderer;
import net.mcreator.emberandicicle.client.renderer.FireGargoyleGuardianRenderer;
import net.mcreator.emberandicicle.client.renderer.FireGargoyleRenderer;
import net.mcreator.emberandicicle.client.renderer.FireTornadoFGARenderer;
import net.mcreator.emberandicicle.client.renderer.FlameImpFireballRenderer;
import net.mcreator.emberandicicle.client.renderer.FlameImpRenderer;
import net.mcreator.emberandicicle.client.renderer.ISHighspikeatkRenderer;
import net.mcreator.emberandicicle.client.renderer.ISIceBeamATKRenderer;
import net.mcreator.emberandicicle.client.renderer.ISIceSpikeRenderer;
import net.mcreator.emberandicicle.client.renderer.ISMissileProjectileRenderer;
import net.mcreator.emberandicicle.client.renderer.ISSpikeBombProjectileRenderer;
import net.mcreator.emberandicicle.client.renderer.IceSentinelRenderer;
import net.mcreator.emberandicicle.client.renderer.IcesentinelplacestatueRenderer;
import net.mcreator.emberandicicle.client.renderer.IronRollerRenderer;
import net.mcreator.emberandicicle.client.renderer.MagmaGargoyleBallRenderer;
import net.mcreator.emberandicicle.client.renderer.WindSlashEdgeRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class from loading on a dedicated server, where the client
 * rendering classes it references are absent. bus = MOD is needed because the renderer
 * registration event is posted on the mod event bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModEntityRenderers {
	/**
	 * The method must stay public static, because the subscriber annotation registers the class
	 * itself rather than an instance.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each get() resolves the entity type from its deferred register, so this only works after
		// entity registration has completed. The constructor reference is a factory taking the
		// renderer context, so no renderer is built here, only later when the game creates its
		// renderer set. A new entity type needs a matching line here.
		event.registerEntityRenderer(EmberAndIcicleModEntities.IRON_ROLLER.get(), IronRollerRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FLAME_IMP.get(), FlameImpRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FLAME_IMP_FIREBALL.get(), FlameImpFireballRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.EMBER_EFFIGY.get(), EmberEffigyRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.MAGMA_GARGOYLE_BALL.get(), MagmaGargoyleBallRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), FireGargoyleRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.AF_GMETEOR.get(), AFGmeteorRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FGA_MAGMA_BEAM.get(), FGAMagmaBeamRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FIRE_TORNADO_FGA.get(), FireTornadoFGARenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.FIRE_GARGOYLE_GUARDIAN.get(), FireGargoyleGuardianRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.ICE_SENTINEL.get(), IceSentinelRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), ISSpikeBombProjectileRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.IS_MISSILE_PROJECTILE.get(), ISMissileProjectileRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.IS_ICE_BEAM_ATK.get(), ISIceBeamATKRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.IS_ICE_SPIKE.get(), ISIceSpikeRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.ANCIENT_FLAME_CIRCLE.get(), AncientFlameCircleRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.IS_HIGHSPIKEATK.get(), ISHighspikeatkRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.EMBER_STATUE.get(), EmberStatueRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.WIND_SLASH_EDGE.get(), WindSlashEdgeRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYO_AERIAL_WATCHER.get(), CryoAerialWatcherRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYOLASERSHOTPROJECTILE.get(), CryolasershotprojectileRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), CryosAutomatonRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYOS_EXECUTIONER.get(), CryosExecutionerRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.ICESENTINELPLACESTATUE.get(), IcesentinelplacestatueRenderer::new);
		// These four bomb projectiles reuse ThrownItemRenderer, which draws the entity as the flat
		// sprite of the item stack it reports, so they need no model or renderer class of their
		// own. Each of these entity classes must supply that item for the renderer to work.
		event.registerEntityRenderer(EmberAndIcicleModEntities.ANCIENT_FLAME_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.ANCIENT_FLAME_REPULSION_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYOGENIC_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(EmberAndIcicleModEntities.CRYOS_VORTEX_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
