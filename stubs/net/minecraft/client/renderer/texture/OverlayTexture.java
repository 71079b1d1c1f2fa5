// Stand-in for Minecraft's OverlayTexture (not the real game): the packed "no overlay" coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = 10 << 16; // NO_OVERLAY: u 0, v 10
}
