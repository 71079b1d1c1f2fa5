// Stand-in for Minecraft's LootParams (not the real game): what a loot roll is given; here only the level.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public ServerLevel m_287258_() {
			return level;
		}
	}
}
