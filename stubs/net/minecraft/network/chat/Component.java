// Stand-in for Minecraft's Component (not the real game): chat text, literal or by translation key, with a style.
package net.minecraft.network.chat;

public interface Component {
	/** The plain text; a translation key stands for its text (no language files here). */
	String getString();

	Style m_7383_();

	MutableComponent m_6881_();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}
}
