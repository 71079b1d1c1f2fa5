// Stand-in for Minecraft's ModelPart (not the real game): a baked part with its cubes, pose and children; drawing records each cube.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
	/** A baked box: corner, size, texture offset and growth. */
	public record Cube(float x, float y, float z, float width, float height, float depth, int u, int v, float grow) {
	}

	public float f_104200_, f_104201_, f_104202_; // x, y, z
	public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
	public boolean f_104207_ = true; // visible
	public final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart m_171324_(String name) { // getChild
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void m_171322_(PartPose pose) { // loadPose
		f_104200_ = pose.x();
		f_104201_ = pose.y();
		f_104202_ = pose.z();
		f_104203_ = pose.xRot();
		f_104204_ = pose.yRot();
		f_104205_ = pose.zRot();
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { // render
		if (!f_104207_)
			return;
		poseStack.m_85836_();
		poseStack.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
		poseStack.pose().rotateZYX(f_104205_, f_104204_, f_104203_);
		for (Cube cube : cubes)
			buffer.draw(cube, poseStack.pose());
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
