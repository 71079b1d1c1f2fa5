// Stand-in for Minecraft's MultiBufferSource (not the real game): hands out one buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type); // getBuffer

	/** Records every draw made into its buffers, in order. */
	class BufferSource implements MultiBufferSource {
		public record Draw(RenderType type, Object what, Matrix4f pose) {
		}

		public final List<Draw> draws = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return (what, pose) -> draws.add(new Draw(type, what, new Matrix4f(pose)));
		}
	}
}
