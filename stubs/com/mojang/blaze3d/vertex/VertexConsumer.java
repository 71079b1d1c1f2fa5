// Stand-in for Mojang's VertexConsumer (not the real game): takes what would be drawn into one buffer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
	/** Host: one drawn thing (a model cube, a bone, an item) at the given pose. */
	void draw(Object what, Matrix4f pose);
}
