// Stand-in for Forge's DistExecutor (not the real Forge): this host is a client with its integrated server.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
	/**
	 * The side is always the client in this stub, while Forge reports the side the game runs on.
	 */
	public static final Dist DIST = Dist.CLIENT;

	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
		if (dist == DIST)
			toRun.get().run();
	}
}
