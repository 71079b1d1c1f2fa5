// Stand-in for Minecraft's MutableComponent (not the real game): a literal or translatable component whose style can change.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private Style style = Style.f_131099_;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		return key != null ? key : text;
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	@Override
	public MutableComponent m_6881_() {
		return new MutableComponent(text, key).m_6270_(style);
	}

	public MutableComponent m_6270_(Style style) {
		this.style = style;
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		return m_6270_(style.m_131157_(format));
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		return m_6270_(style.m_131152_(formats));
	}

	@Override
	public boolean equals(Object o) {
		// The game's equality also compares sibling components, which this stub does not hold.
		return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && c.style.equals(style);
	}

	@Override
	public int hashCode() {
		return Objects.hash(text, key, style);
	}

	@Override
	public String toString() {
		return (key != null ? "translation{key='" + key + "'}" : "literal{" + text + "}") + (style.m_131179_() ? "" : ", " + style);
	}
}
