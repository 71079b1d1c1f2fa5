// Stand-in for Forge's ModList (not the real Forge): the mods loaded in this host.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	/**
	 * The set is fixed in this stub, while Forge lists the mods it found.
	 */
	private final Set<String> loaded = Set.of("minecraft", "forge", "geckolib", "curios", "ember_and_icicle");

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}
}
