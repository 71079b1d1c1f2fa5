// Stand-in for GeckoLib's GeoItemRenderer (not the real library): draws an animated item stack through the GeckoLib pipeline.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
	protected final GeoModel<T> model;
	protected T animatable;
	protected ItemStack currentItemStack;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public long getInstanceId(T animatable) {
		return GeoItem.getId(currentItemStack);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		this.animatable = (T) stack.m_41720_();
		this.currentItemStack = stack;
		// The display context is ignored and nothing is centred; GeckoLib sets up GUI lighting and
		// shifts the model about half a block.
		defaultRender(poseStack, animatable, bufferSource, null, null, 0, Minecraft.m_91087_().m_91296_(), packedLight);
	}
}
