// Stand-in for GeckoLib's GeoArmorRenderer (not the real library): an armor model drawn through the GeckoLib pipeline, showing the bones of the worn slot.
package software.bernie.geckolib.renderer;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
	protected final GeoModel<T> model;
	protected T animatable;
	protected Entity currentEntity;
	protected ItemStack currentStack;
	protected EquipmentSlot currentSlot;
	/**
	 * These are never looked up from the model here, so they stay null unless a subclass sets
	 * them; GeckoLib finds them by bone name before each render.
	 */
	protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;

	public GeoArmorRenderer(GeoModel<T> model) {
		super(new ModelPart(List.of(), Map.of()));
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public long getInstanceId(T animatable) {
		return GeoItem.getId(currentStack) + (currentEntity == null ? 0 : currentEntity.m_19879_());
	}

	/** Takes the wearer, the worn stack and its slot before the armor is drawn. */
	@SuppressWarnings("unchecked")
	public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot, @Nullable HumanoidModel<?> baseModel) {
		// baseModel is ignored, so the wearer's pose and baby state never reach the armor, unlike
		// GeckoLib, which copies them onto these bones.
		this.currentEntity = entity;
		this.currentStack = stack;
		this.animatable = (T) stack.m_41720_();
		this.currentSlot = slot;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		applyBoneVisibilityBySlot(currentSlot);
		defaultRender(poseStack, animatable, Minecraft.m_91087_().buffers, null, buffer, 0, Minecraft.m_91087_().m_91296_(), packedLight);
	}

	/** Shows only the bones of the slot being drawn. */
	protected void applyBoneVisibilityBySlot(@Nullable EquipmentSlot slot) {
		for (GeoBone bone : new GeoBone[] {head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot})
			setBoneVisible(bone, false);
		if (slot == EquipmentSlot.HEAD) {
			setBoneVisible(head, true);
		} else if (slot == EquipmentSlot.CHEST) {
			setBoneVisible(body, true);
			setBoneVisible(rightArm, true);
			setBoneVisible(leftArm, true);
		} else if (slot == EquipmentSlot.LEGS) {
			setBoneVisible(rightLeg, true);
			setBoneVisible(leftLeg, true);
		} else if (slot == EquipmentSlot.FEET) {
			setBoneVisible(rightBoot, true);
			setBoneVisible(leftBoot, true);
		}
	}

	protected void setBoneVisible(@Nullable GeoBone bone, boolean visible) {
		if (bone != null)
			bone.setHidden(!visible);
	}

	/** Records the model and then the armor bones set on this renderer that are visible. */
	@Override
	public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		for (GeoBone bone : new GeoBone[] {head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot})
			if (bone != null && model.getBone(bone.getName()).isEmpty())
				renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
