/*
 * Covers the MOLTEN_GARGOYLE_AEGIS item, whose tag keys shield_charges, charge_timer,
 * pulse_cooldown and rescue_cooldown carry its state between hits, ticks and uses. Blocking
 * frontal hits builds shield_charges, and releasing the use at ten charges spends them on a flame
 * pulse around the player. In the off hand it reacts once to the player burning, then waits out
 * rescue_cooldown. Near lava it repairs its own damage on a fixed period as the server ticks.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class MoltenGargoyleAegisItemTest {
	@Test
	void frontalBlocksAddShieldCharges() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get());
		Ravager front = ItemTests.ravager(server.m_129783_(), 0, 0, 2);
		Ravager behind = ItemTests.ravager(server.m_129783_(), 0, 0, -2);
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		// The use must be held for five ticks before the raised item counts as blocking.
		for (int i = 0; i < 5; i++)
			server.tickServer();
		CompoundTag tag = player.m_21205_().m_41784_();
		player.m_6469_(player.m_269291_().m_269333_(front), 4);
		// The attack handler and the shield-block handler each add one.
		assertEquals(2, tag.m_128451_("shield_charges"));
		// A block also starts charge_timer at 100, and the blocked hit leaves health at 20.
		assertEquals(100, tag.m_128451_("charge_timer"));
		assertEquals(20, player.m_21223_());
		// The hit from behind is not blocked: the full 4 damage lands and the charges stay at 2.
		player.m_6469_(player.m_269291_().m_269333_(behind), 4);
		assertEquals(2, tag.m_128451_("shield_charges"));
		assertEquals(16, player.m_21223_());
	}

	@Test
	void releaseAtTenChargesSendsTheFlamePulse() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get());
		Ravager near = ItemTests.ravager(level, 0, 0, 3);
		// heavy is three blocks off like near, but its CC resistance of 1.5 cancels its lift. far,
		// at nine blocks, lies beyond the pulse.
		Ravager heavy = ItemTests.ravager(level, 3, 0, 0);
		Ravager far = ItemTests.ravager(level, 0, 0, 9);
		heavy.m_21051_(EmberAndIcicleModAttributes.CCRESISTANCE.get()).m_22100_(1.5);
		CompoundTag tag = player.m_21205_().m_41784_();
		tag.m_128405_("shield_charges", 9);
		// With nine charges the release does nothing.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		player.f_8941_.releaseUsingItem();
		assertEquals(100, near.m_21223_());

		tag.m_128405_("shield_charges", 10);
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		player.f_8941_.releaseUsingItem();
		// Twice the player's attack damage of 1.
		assertEquals(98, near.m_21223_(), 1e-4);
		assertEquals(98, heavy.m_21223_(), 1e-4);
		assertEquals(100, far.m_21223_());
		assertTrue(near.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()));
		// Lift 0.2 * 5 * (1 - CC resistance), read after Eternal Flame took 10% off it: 0.45 for the ravager's 0.5, none from 1.5.
		assertEquals(0.55, near.m_20184_().f_82480_, 1e-9);
		assertEquals(0.0, heavy.m_20184_().f_82480_, 1e-9);
		assertEquals(0, tag.m_128451_("shield_charges"));
		// The pulse empties shield_charges, sets pulse_cooldown to 160 and puts the item on
		// cooldown.
		assertEquals(160, tag.m_128451_("pulse_cooldown"));
		assertTrue(player.m_36335_().m_41519_(player.m_21205_().m_41720_()));
	}

	@Test
	void inTheOffHandWhileBurningItGuardsOnceEvery700Ticks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.OFF_HAND, EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get());
		// One burning tick with the aegis in the off hand grants a 240-tick effect and absorption,
		// and costs the aegis 1 durability.
		player.m_20254_(10);
		server.tickServer();
		assertEquals(240, player.m_21124_(MobEffects.f_19607_).m_19557_());
		assertTrue(player.m_21023_(MobEffects.f_19617_));
		assertEquals(1, player.m_21206_().m_41773_());
		// A second burning tick changes nothing, because rescue_cooldown was set to 700 and has
		// counted down once to 699.
		server.tickServer();
		assertEquals(1, player.m_21206_().m_41773_());
		assertEquals(699, player.m_21206_().m_41784_().m_128451_("rescue_cooldown"));
	}

	@Test
	void lavaNearbyRepairsItEvery100Ticks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MOLTEN_GARGOYLE_AEGIS.get());
		ItemStack aegis = player.m_21205_();
		// A damage of 10 is left alone for 25 ticks while no lava is near.
		aegis.m_41721_(10);
		for (int i = 0; i < 25; i++)
			server.tickServer();
		assertEquals(10, aegis.m_41773_());
		// Lava two blocks away lets the repair run: one point within the next 21 ticks, then
		// another 100 ticks later.
		server.m_129783_().m_7731_(new BlockPos(2, 0, 0), Blocks.f_49991_.m_49966_(), 3);
		for (int i = 0; i < 21; i++)
			server.tickServer();
		assertEquals(9, aegis.m_41773_());
		for (int i = 0; i < 100; i++)
			server.tickServer();
		assertEquals(8, aegis.m_41773_());
	}
}
