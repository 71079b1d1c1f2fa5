/*
 * Renders IscryoSycrispilarDisplayItem stacks through GeckoLib's GeoItemRenderer, with the
 * IscryoSycrispilarDisplayModel handed to the base class in the constructor; the render type is
 * the only behaviour changed here.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.IscryoSycrispilarDisplayItem;
import net.mcreator.emberandicicle.block.model.IscryoSycrispilarDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IscryoSycrispilarDisplayItemRenderer extends GeoItemRenderer<IscryoSycrispilarDisplayItem> {
    public IscryoSycrispilarDisplayItemRenderer() {
        super(new IscryoSycrispilarDisplayModel());
    }

    /**
     * The texture is looked up again through getTextureLocation and fed to RenderType.m_110473_;
     * the texture parameter itself is ignored.
     */
    @Override
    public RenderType getRenderType(IscryoSycrispilarDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
