// Stand-in for Mojang's Window (not the real game): a fixed-size window and the keys held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
	public int width = 854, height = 480, guiScale = 2;
	/** Host: key codes held down (GLFW numbering). */
	public final Set<Integer> keysDown = new HashSet<>();

	/**
	 * This floors, while the game rounds a remainder up.
	 */
	public int m_85445_() { // getGuiScaledWidth
		return width / guiScale;
	}

	public int m_85446_() { // getGuiScaledHeight
		return height / guiScale;
	}
}
