/*
 * Tests three relic items. The MECHANICAL_GLACIAL_CORE_RELIC is worn through CuriosApi, the
 * RESTORATIONRING is moved into a ring slot by using it, and the EFFIGY_RELIC is used from the
 * hand. Each test runs the server's ticks to the moment a relic's timer lets it act. It then
 * checks damage taken, effects, item damage and the player's item cooldowns. The core keeps its
 * last pulse time in its own tag as LastCryoPulseTime.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

class RelicItemsTest {
	@Test
	void glacialCoreSoftensAHitThatWouldLeaveFortyPercentThenPulsesAndRests() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack core = new ItemStack(EmberAndIcicleModItems.MECHANICAL_GLACIAL_CORE_RELIC.get());
		// Worn from the curios screen, in the slot whose tag holds it, not in a ring slot.
		assertFalse(CuriosApi.placeInSlot(player, "ring", 0, core));
		assertTrue(CuriosApi.placeInSlot(player, "ancient_relic_slot", 0, core));
		// The later checks read the stack held by the slot, since the tag and cooldown under test
		// are those of the worn core.
		core = CuriosApi.curios(player).get("ancient_relic_slot").get(0);
		Ravager attacker = ItemTests.ravager(level, 0, 0, 3);
		Ravager bystander = ItemTests.ravager(level, 0, 0, -10);
		// The stored last use reads 0, so the core is first ready at game time 800.
		for (int i = 0; i < 800; i++)
			server.tickServer();
		// Cryo on the player before the hit lets the test see the pulse clear it.
		player.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 200, 0));
		// An 11-damage hit leaves 9, which is 45% of 20, so the core does not act and the full
		// damage lands.
		player.m_6469_(player.m_269291_().m_269333_(attacker), 11);
		assertEquals(9, player.m_21223_(), 1e-4);
		player.m_21153_(20);
		player.f_19802_ = 0;
		// A 12-damage hit would leave exactly 8, forty percent, so the core softens it and health
		// ends at 11.
		player.m_6469_(player.m_269291_().m_269333_(attacker), 12);
		assertEquals(11, player.m_21223_(), 1e-4);
		assertFalse(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		// The pulse records the current game time and puts the core on item cooldown. It chills
		// the attacker but not the bystander ten blocks behind.
		assertEquals(level.m_46467_(), core.m_41783_().m_128454_("LastCryoPulseTime"));
		assertTrue(player.m_36335_().m_41519_(core.m_41720_()));
		// 5 cryo_damage, which the mod's damage handler sets to 1.
		assertEquals(99, attacker.m_21223_(), 1e-4);
		assertTrue(attacker.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		assertEquals(100, bystander.m_21223_());

		player.m_21153_(20);
		player.f_19802_ = 0;
		// Right after a pulse the core is resting, so the same 12-damage hit lands in full.
		player.m_6469_(player.m_269291_().m_269333_(attacker), 12);
		assertEquals(8, player.m_21223_(), 1e-4);
	}

	@Test
	void restorationRingMendsHeldItemAndArmorEvery600Ticks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.RESTORATIONRING.get()));
		// Using the ring from the hand consumes it into the first ring slot.
		assertEquals(InteractionResult.CONSUME, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals(EmberAndIcicleModItems.RESTORATIONRING.get(), CuriosApi.curios(player).get("ring").get(0).m_41720_());
		ItemStack held = damaged(EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get(), 5);
		ItemStack boots = damaged(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get(), 3);
		ItemStack helmet = damaged(EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get(), 0);
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		player.m_8061_(EquipmentSlot.FEET, boots);
		player.m_8061_(EquipmentSlot.HEAD, helmet);
		// Ticks until f_19797_ modulo 600 reads 599, one tick before the repair point, where
		// nothing has been mended yet.
		while (player.f_19797_ % 600 != 599)
			server.tickServer();
		assertEquals(5, held.m_41773_());
		// On the next tick each damaged piece loses one point of damage (5 to 4, 3 to 2), while
		// the undamaged helmet stays at 0.
		server.tickServer();
		assertEquals(4, held.m_41773_());
		assertEquals(2, boots.m_41773_());
		assertEquals(0, helmet.m_41773_());
	}

	@Test
	void effigyRelicShieldsHalfOfMaxHealthThenCoolsDown() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.EFFIGY_RELIC.get()));
		Item relic = player.m_21205_().m_41720_();
		// While absorption is already active, the effigy passes and is not put on cooldown.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20, 0));
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertFalse(player.m_36335_().m_41519_(relic));
		player.m_21195_(MobEffects.f_19617_);

		assertEquals(InteractionResult.CONSUME, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		// Half of 20 is 10 points: amplifier ceil(10 / 4) - 1.
		assertEquals(2, player.m_21124_(MobEffects.f_19617_).m_19564_());
		// Absorption lasts 400 ticks, and a second effect lasts 240 ticks.
		assertEquals(400, player.m_21124_(MobEffects.f_19617_).m_19557_());
		assertEquals(240, player.m_21124_(MobEffects.f_19607_).m_19557_());
		assertTrue(player.m_36335_().m_41519_(relic));
		// The cooldown holds for 399 ticks and clears on the 400th, matching the absorption
		// length.
		for (int i = 0; i < 399; i++)
			server.tickServer();
		assertTrue(player.m_36335_().m_41519_(relic));
		server.tickServer();
		assertFalse(player.m_36335_().m_41519_(relic));
	}

	/**
	 * Builds a fresh stack of the item with its damage value set to the given amount.
	 */
	private static ItemStack damaged(Item item, int damage) {
		ItemStack stack = new ItemStack(item);
		stack.m_41721_(damage);
		return stack;
	}
}
