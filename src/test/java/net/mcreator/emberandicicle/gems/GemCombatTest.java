/*
 * Checks gem effects that act in play rather than through attributes: wrath scales damage dealt,
 * relief scales healing, and lightness adds use ticks to held items by chance. Golems are spawned
 * at (1, 0, 0) and hit through the player's attack. Damage is read as 100 minus health, taking 100
 * as the golem's starting health. UseShield holds a shield in the off hand for some ticks and
 * returns how many ticks of use were counted.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;

class GemCombatTest {
	private static ItemStack socketed(Item item, String... gems) {
		ItemStack stack = new ItemStack(item);
		for (int i = 0; i < gems.length; i++)
			stack.m_41784_().m_128359_("Gem_" + (i + 1), gems[i]);
		return stack;
	}

	private static IronGolem golem(ServerLevel level) {
		IronGolem golem = EntityType.f_20460_.m_20615_(level);
		// Every golem from this helper stands at the same spot, so all hits are alike except for
		// the gems.
		golem.m_6034_(1, 0, 0);
		level.m_7967_(golem);
		return golem;
	}

	@Test
	void wrathGemsOfTheAttackerRaiseTheDamage() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		IronGolem plain = golem(level), struck = golem(level), magic = golem(level);
		player.f_8941_.attack(plain);
		// The plain hit gives the base damage that the wrath hit is compared with.
		float base = 100 - plain.m_21223_();
		assertTrue(base > 0);

		// three wrath gems over two items: x1.09
		player.m_8061_(EquipmentSlot.FEET, socketed(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get(), "gem_of_wrath", "gem_of_vigor", "gem_of_wrath"));
		player.m_8061_(EquipmentSlot.OFFHAND, socketed(Items.f_42740_, "gem_of_wrath"));
		player.f_8941_.attack(struck);
		assertEquals(base * 1.09f, 100 - struck.m_21223_(), 1e-4);

		// damage with no living cause is not scaled
		magic.m_6469_(level.m_269111_().m_269425_(), 4);
		assertEquals(96, magic.m_21223_(), 1e-4);
	}

	@Test
	void reliefGemsRaiseHealing() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_8061_(EquipmentSlot.HEAD, socketed(EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get(), "gem_of_relief", "gem_of_relief"));
		// Health 5, then a heal of 10 with two relief gems: 5 + 10 * 1.06 = 15.6.
		player.m_21153_(5);
		player.m_5634_(10);
		assertEquals(5 + 10 * 1.06f, player.m_21223_(), 1e-4);
	}

	/** Holds up a shield for the ticks and returns how many ticks of its use have been counted. */
	private static int useShield(MinecraftServer server, ServerPlayer player, ItemStack shield, int ticks) {
		player.m_21008_(InteractionHand.OFF_HAND, shield);
		player.f_8941_.useItem(InteractionHand.OFF_HAND);
		for (int i = 0; i < ticks; i++)
			server.tickServer();
		// The count is read before the item is released at the end.
		int used = player.m_21252_();
		player.m_5810_();
		return used;
	}

	@Test
	void lightnessGemsShortenItemUseByChancePerTick() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Without gems, each tick counts once: 1000 ticks give 1000.
		assertEquals(1000, useShield(server, player, new ItemStack(Items.f_42740_), 1000));
		// three gems: a 0.15 chance per tick to count one tick more (mean 150 extra over 1000 ticks)
		int extra = useShield(server, player, socketed(Items.f_42740_, "gem_of_lightness", "gem_of_lightness", "gem_of_lightness"), 1000) - 1000;
		// The window from 100 to 200 around the expected 150 leaves room for the randomness.
		assertTrue(extra > 100 && extra < 200, "extra ticks: " + extra);

		// fifteen gems (0.75 a tick): a drink still completes, the last tick of its use is never skipped
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.OFFHAND })
			player.m_8061_(slot, socketed(Items.f_42740_, "gem_of_lightness", "gem_of_lightness", "gem_of_lightness"));
		for (int drink = 0; drink < 20; drink++) {
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.CARNAGE_ELIXIR.get()));
			player.f_8941_.useItem(InteractionHand.MAIN_HAND);
			// Each drink gets 32 ticks, and twenty tries are made because the skipping is random.
			for (int i = 0; i < 32; i++)
				server.tickServer();
			assertFalse(player.m_6117_(), "still drinking, try " + drink);
			// The main hand is empty afterwards, so each elixir was consumed.
			assertTrue(player.m_21205_().m_41619_());
		}
	}
}
