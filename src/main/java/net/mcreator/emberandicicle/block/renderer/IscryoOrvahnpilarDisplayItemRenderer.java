/*
 * Renders IscryoOrvahnpilarDisplayItem stacks through GeckoLib's GeoItemRenderer, with the
 * IscryoOrvahnpilarDisplayModel handed to the base class in the constructor; the render type is
 * the only behaviour changed here.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.IscryoOrvahnpilarDisplayItem;
import net.mcreator.emberandicicle.block.model.IscryoOrvahnpilarDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IscryoOrvahnpilarDisplayItemRenderer extends GeoItemRenderer<IscryoOrvahnpilarDisplayItem> {
    public IscryoOrvahnpilarDisplayItemRenderer() {
        super(new IscryoOrvahnpilarDisplayModel());
    }

    /**
     * The texture is looked up again through getTextureLocation and fed to RenderType.m_110473_;
     * the texture parameter itself is ignored.
     */
    @Override
    public RenderType getRenderType(IscryoOrvahnpilarDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
