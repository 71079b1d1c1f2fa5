/*
 * Checks two advancement rules with several players joined to one server. A socketed item carried
 * anywhere in the inventory earns perfect_socket_advancement on a once-a-second check. When one
 * player earns incontactwiththearcane, every other player gets it at once, while other
 * advancements stay with whoever earned them. Done looks an advancement up by path under
 * ember_and_icicle and asks that player's progress whether it is complete.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class GemAdvancementsTest {
	private static boolean done(ServerPlayer player, String path) {
		Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", path));
		return player.m_8960_().m_135996_(advancement).m_8193_();
	}

	private static ServerPlayer join(MinecraftServer server, String name) {
		// nameUUIDFromBytes gives the same UUID for the same name, so the joined players differ
		// only by the names passed in.
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), UUID.nameUUIDFromBytes(name.getBytes()));
		server.m_6846_().placeNewPlayer(player);
		return player;
	}

	@Test
	void socketedItemInTheInventoryEarnsThePerfectSocketWithin20Ticks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ServerPlayer other = join(server, "Other");
		ItemStack sword = new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		sword.m_41784_().m_128359_("Gem_2", "gem_of_relief");
		// The socketed sword sits in inventory slot 20, not a hand or armour slot, while the other
		// player's sword has no gem tag.
		player.m_150109_().m_6836_(20, sword);
		other.m_150109_().m_6836_(20, new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get()));
		// Nineteen ticks are not enough, and the twentieth completes the check.
		for (int i = 0; i < 19; i++)
			server.tickServer();
		assertFalse(done(player, "perfect_socket_advancement"), "checked once a second");
		server.tickServer();
		assertTrue(done(player, "perfect_socket_advancement"));
		// Forty more ticks cover two further checks without granting the advancement to the player
		// whose sword has no gem.
		for (int i = 0; i < 40; i++)
			server.tickServer();
		assertFalse(done(other, "perfect_socket_advancement"));
	}

	@Test
	void theArcaneAdvancementEarnedByOneIsGrantedToEveryOtherPlayer() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ServerPlayer second = join(server, "Second"), third = join(server, "Third");
		Advancement arcane = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "incontactwiththearcane"));
		// Granting one criterion to one player completes the advancement for both others at once,
		// with no ticks in between.
		player.m_8960_().m_135988_(arcane, "incontactwiththearcane_0");
		assertTrue(done(second, "incontactwiththearcane"));
		assertTrue(done(third, "incontactwiththearcane"));
		// other advancements stay with their earner
		Advancement brawn = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "brain_over_brawn"));
		// Takes the first criterion name from the advancement itself, so the test does not depend
		// on what it is called.
		player.m_8960_().m_135988_(brawn, brawn.getCriteria().keySet().iterator().next());
		assertTrue(done(player, "brain_over_brawn"));
		assertFalse(done(second, "brain_over_brawn"));
	}
}
