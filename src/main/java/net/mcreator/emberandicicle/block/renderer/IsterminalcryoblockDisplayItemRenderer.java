/*
 * Renders IsterminalcryoblockDisplayItem stacks through GeckoLib's GeoItemRenderer, with the
 * IsterminalcryoblockDisplayModel handed to the base class in the constructor; the render type is
 * the only behaviour changed here.
 */
package net.mcreator.emberandicicle.block.renderer;

import net.mcreator.emberandicicle.block.display.IsterminalcryoblockDisplayItem;
import net.mcreator.emberandicicle.block.model.IsterminalcryoblockDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IsterminalcryoblockDisplayItemRenderer extends GeoItemRenderer<IsterminalcryoblockDisplayItem> {
    public IsterminalcryoblockDisplayItemRenderer() {
        super(new IsterminalcryoblockDisplayModel());
    }
    /**
     * The texture is looked up again through getTextureLocation and fed to RenderType.m_110473_,
     * so the texture parameter itself is ignored.
     */
    @Override
    public RenderType getRenderType(IsterminalcryoblockDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
