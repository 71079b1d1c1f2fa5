// Stand-in for MultiBufferSource (not the real library): skeleton.
package net.minecraft.client.renderer;

public interface MultiBufferSource {

}
