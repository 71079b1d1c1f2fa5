// Stand-in for Minecraft's GameRenderer (not the real game): the shared shaders the code selects.
package net.minecraft.client.renderer;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");

	public static ShaderInstance m_172817_() { // getPositionTexShader
		return POSITION_TEX;
	}
}
