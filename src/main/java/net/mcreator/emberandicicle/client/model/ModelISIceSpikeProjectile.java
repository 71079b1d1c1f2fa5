/*
 * Builds the shard once as a layer definition; the constructor looks up the baked part named
 * spike, which must match the name used when building, and rendering draws only that part, tinted
 * by the caller's colour. The empty animation setup keeps the part's pose constant.
 */
package net.mcreator.emberandicicle.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Ice shard model with a single part and no animation: a long thin core along the flight axis
 * narrowing to a point at the front.
 */
public class ModelISIceSpikeProjectile<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ember_and_icicle", "model_is_ice_spike_projectile"), "main");
	public final ModelPart spike;

	public ModelISIceSpikeProjectile(ModelPart root) {
		this.spike = root.m_171324_("spike");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Along z, the 2 by 2 by 6 body covers -4 to 2, a 1 by 1 by 3 tip covers -7 to -4 and a 1
		// by 1 by 2 tail covers 2 to 4. The body's texture takes 2 * (6 + 2) = 16 by 6 + 2 = 8
		// pixels, rows 0 to 7, so both thin boxes start at row 8: the tip uses 8 by 4 from column
		// 0, the tail 6 by 3 from column 8.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Three stacked boxes, each thinner and further forward than the last, on a 16 by 16
		// texture.
		partdefinition.m_171599_("spike",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 8).m_171488_(-0.5F, -0.5F, -7.0F, 1.0F,
						1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(8, 8).m_171488_(-0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		spike.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
