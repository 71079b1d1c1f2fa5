// Stand-in for Minecraft's Bootstrap (not the real game): fills the registries with the game's own entries.
package net.minecraft.server;

import java.util.List;

public class Bootstrap {
	/** The game's holders whose static fields register themselves, in the game's order. */
	private static final List<String> HOLDERS = List.of();
	private static boolean done;

	public static synchronized void m_135870_() {
		if (done)
			return;
		done = true;
		for (String holder : HOLDERS) {
			try {
				Class.forName(holder, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
