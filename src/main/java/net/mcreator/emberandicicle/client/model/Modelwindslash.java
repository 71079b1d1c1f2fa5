/*
 * Defines a static entity model with one part built from eight boxes, each one unit tall, and no
 * animation. createBodyLayer builds the mesh for LAYER_LOCATION on a 32 by 32 texture. The
 * constructor takes the part named "slash" from the baked root, and m_7695_ draws that part with
 * the caller's pose, light, overlay and colour.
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

public class Modelwindslash<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ember_and_icicle", "modelwindslash"), "main");
	public final ModelPart slash;

	/**
	 * The child name must match the one used in createBodyLayer.
	 */
	public Modelwindslash(ModelPart root) {
		this.slash = root.m_171324_("slash");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pose pivots the part at (0, 20.5, 0.4375) and rotates it -1.5708 radians, about -90
		// degrees, around x, so the boxes laid flat in the x-z plane stand upright.
		partdefinition.m_171599_("slash",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -0.5F, -3.4375F, 10.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 5).m_171488_(-4.0F, -0.5F, -4.4375F, 8.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 7).m_171488_(-7.0F, -0.5F, -2.4375F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 12).m_171488_(-9.0F,
						-0.5F, -1.4375F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 17).m_171488_(-10.0F, -0.5F, 0.5625F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(12, 7)
						.m_171488_(7.0F, -0.5F, -1.4375F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(12, 12).m_171488_(5.0F, -0.5F, -2.4375F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(10, 17).m_171488_(9.0F, -0.5F, 0.5625F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 20.5F, 0.4375F, -1.5708F, 0.0F, 0.0F));

		// UVs are scaled against this 32 by 32 size.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Sin animación propia
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		slash.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
