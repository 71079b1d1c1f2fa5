// Stand-in for Minecraft's KeyMapping (not the real game): a named key binding with its pending clicks.
package net.minecraft.client;

public class KeyMapping {
	/** The bound key code (GLFW numbering). */
	public final int key;
	int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.key = keyCode;
	}

	public void m_7249_(boolean down) { // setDown: nothing reads the held state here
	}

	public boolean m_90859_() { // consumeClick
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
