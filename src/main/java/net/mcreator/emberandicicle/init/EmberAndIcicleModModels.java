/*
 * Registers the geometry of three entity models on the client. Each ModelLayerLocation constant is
 * paired with its createBodyLayer method, which the game calls to build the layer definition when
 * it loads entity models. A renderer that bakes one of these locations depends on this
 * registration, since a location missing from the set cannot be baked.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.client.model.ModelCryoLaserShoot;
import net.mcreator.emberandicicle.client.model.ModelISIceSpikeProjectile;
import net.mcreator.emberandicicle.client.model.Modelwindslash;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EmberAndIcicleModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelCryoLaserShoot.LAYER_LOCATION, ModelCryoLaserShoot::createBodyLayer);
		event.registerLayerDefinition(ModelISIceSpikeProjectile.LAYER_LOCATION, ModelISIceSpikeProjectile::createBodyLayer);
		event.registerLayerDefinition(Modelwindslash.LAYER_LOCATION, Modelwindslash::createBodyLayer);
	}
}
