// Stand-in for Minecraft's LootParams (not the real game): what a loot roll is given; nothing here rolls loot, so it holds nothing.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
	public static class Builder {
		public Builder(ServerLevel level) {
		}
	}
}
