// Stand-in for OverlayTexture (not the real library): skeleton.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {

}
