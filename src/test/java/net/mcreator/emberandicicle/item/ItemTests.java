package net.mcreator.emberandicicle.item;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Setup shared by the item tests: the player holding an item, and a hovering ravager (100 health, no AI) to hit. */
final class ItemTests {
	private ItemTests() {
	}

	/** Puts the item in the player's hand and ticks once, so its attribute modifiers apply. */
	static ServerPlayer holding(MinecraftServer server, InteractionHand hand, Item item) {
		// Always uses the first player the server lists.
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(hand, new ItemStack(item));
		server.tickServer();
		return player;
	}

	/**
	 * Spawns a ravager at exactly the given spot with gravity off, so it stays where the range and
	 * direction checks expect it.
	 */
	static Ravager ravager(ServerLevel level, double x, double y, double z) {
		Ravager ravager = EntityType.f_20518_.m_20615_(level);
		ravager.m_6034_(x, y, z);
		ravager.m_20242_(true);
		level.m_7967_(ravager);
		return ravager;
	}
}
