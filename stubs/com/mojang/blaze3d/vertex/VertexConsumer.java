// Stand-in for VertexConsumer (not the real library): skeleton.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {

}
