// Stand-in for Minecraft's Font (not the real game): measures text at a fixed 6 pixels per character.
package net.minecraft.client.gui;

public class Font {
	/**
	 * Every character counts as 6 here, while the game measures each glyph.
	 */
	public int m_92895_(String text) { // width
		return text.length() * 6;
	}
}
