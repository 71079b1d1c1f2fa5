// Stand-in for Minecraft's Style (not the real game): a text colour and a set of formats, immutable.
package net.minecraft.network.chat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class Style {
	public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));
	private final ChatFormatting color;
	private final Set<ChatFormatting> formats;

	private Style(ChatFormatting color, Set<ChatFormatting> formats) {
		this.color = color;
		this.formats = Collections.unmodifiableSet(formats);
	}

	/** The style with the colour or format added; RESET gives the empty style. */
	public Style m_131157_(ChatFormatting format) {
		if (format == ChatFormatting.RESET)
			return f_131099_;
		EnumSet<ChatFormatting> set = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		if (format.m_126664_())
			return new Style(format, set);
		set.add(format);
		return new Style(color, set);
	}

	public Style m_131152_(ChatFormatting... formats) {
		Style style = this;
		for (ChatFormatting f : formats)
			style = style.m_131157_(f);
		return style;
	}

	/** The colour, or null when none is set. */
	public ChatFormatting getColor() {
		// The game returns a TextColor here, not a ChatFormatting.
		return color;
	}

	public boolean m_131179_() {
		return color == null && formats.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Style s && s.color == color && s.formats.equals(formats);
	}

	@Override
	public int hashCode() {
		return 31 * (color == null ? 0 : color.hashCode()) + formats.hashCode();
	}

	@Override
	public String toString() {
		return "Style{color=" + color + ", formats=" + formats + "}";
	}
}
