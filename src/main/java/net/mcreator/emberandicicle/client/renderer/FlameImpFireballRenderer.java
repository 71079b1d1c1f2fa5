/*
 * GeckoLib renderer for the fireball entity, which, like the other projectile renderers here, sets
 * no float in its constructor.
 */
package net.mcreator.emberandicicle.client.renderer;

import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.mcreator.emberandicicle.entity.model.FlameImpFireballModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the flame imp's fireball, drawn with its model and the texture the entity
 * names.
 */
public class FlameImpFireballRenderer extends GeoEntityRenderer<FlameImpFireballEntity> {
	public FlameImpFireballRenderer(EntityRendererProvider.Context context) {
		super(context, new FlameImpFireballModel());
	}

	@Override
	public RenderType getRenderType(FlameImpFireballEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Passing getTextureLocation's result instead of the texture argument ties the render type
		// to whatever that lookup returns for this fireball.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
