/*
 * Renders IscryoSycrispilarTileEntity blocks through GeckoLib's GeoBlockRenderer, which draws them
 * with the IscryoSycrispilarBlockModel given to the constructor; only the render type is
 * customised here.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.entity.IscryoSycrispilarTileEntity;
import net.mcreator.emberandicicle.block.model.IscryoSycrispilarBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class IscryoSycrispilarTileRenderer extends GeoBlockRenderer<IscryoSycrispilarTileEntity> {
    public IscryoSycrispilarTileRenderer() {
        super(new IscryoSycrispilarBlockModel());
    }
    /**
     * Builds the type from RenderType.m_110473_ using this renderer's own texture lookup; the
     * texture argument passed in is not used.
     */
    @Override
    public RenderType getRenderType(IscryoSycrispilarTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
