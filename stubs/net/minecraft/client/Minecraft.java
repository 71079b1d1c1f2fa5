// Stand-in for Minecraft (not the real library): skeleton.
package net.minecraft.client;

public class Minecraft {
	public net.minecraft.client.player.LocalPlayer f_91074_;

	public static Minecraft m_91087_() {
		return null;
	}
}
