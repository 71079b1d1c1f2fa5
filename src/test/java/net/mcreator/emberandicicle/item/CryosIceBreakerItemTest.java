/*
 * Checks the CRYOS_ICE_BREAKER item on a server from Host.start(). Each test gets the player
 * holding it through ItemTests.holding and spawns hovering ravagers at fixed offsets. It then
 * drives attacks, sneaking or plain uses and releases through the player's f_8941_. The item keeps
 * its state in the held stack's tag under BreakerCharges, ChargeTimer, DrainCooldown and
 * AbilityCooldown, and the tests read those keys back after each step. Some tests write the keys
 * directly to skip the build-up, and call server.tickServer() to step to the tick on which a
 * delayed effect lands.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ravager;
import org.junit.jupiter.api.Test;
import standin.Host;

class CryosIceBreakerItemTest {
	@Test
	void hitsBuildUpToSixChargesThatSpeedUpAttacks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.CRYOS_ICE_BREAKER.get());
		Ravager target = ItemTests.ravager(server.m_129783_(), 0, 0, 2);
		// The assertions read this one tag object, so they see the item's later writes only while
		// the item keeps writing into the stack's existing tag.
		CompoundTag tag = player.m_21205_().m_41784_();
		// Each hit adds a charge with chance 1/2: 80 hits leave fewer than 6 with odds below 1e-16.
		for (int i = 0; i < 80; i++) {
			// Both resets run before every swing, so each of the 80 attacks meets a living target
			// that can take the hit.
			target.m_21153_(100);
			target.f_19802_ = 0;
			player.f_8941_.attack(target);
			// The cap is checked after every hit, not only at the end, so a count that overshoots
			// and later falls back would still fail.
			assertTrue(tag.m_128451_("BreakerCharges") <= 6);
		}
		// Reaching six charges also sets ChargeTimer to 600.
		assertEquals(6, tag.m_128451_("BreakerCharges"));
		assertEquals(600, tag.m_128451_("ChargeTimer"));
		// One tick is needed before the charge-based attack speed shows in the attribute value.
		server.tickServer();
		// Attack speed 4 - 3.2 = 0.8, raised by 6 * 5% of it.
		assertEquals(0.8 * 1.3, player.m_21133_(Attributes.f_22283_), 1e-9);
	}

	@Test
	void sneakUseDrainsCryoFromNearbyMobsIntoAbsorption() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.CRYOS_ICE_BREAKER.get());
		// Sneaking makes the use a drain instead of the charged release.
		player.m_20260_(true);
		// With no chilled mob near, the drain finds nothing and the use passes, yet DrainCooldown
		// is still set to 10.
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		CompoundTag tag = player.m_21205_().m_41784_();
		assertEquals(10, tag.m_128451_("DrainCooldown"));
		// Eleven ticks run that 10-tick cooldown out before the real drain.
		for (int i = 0; i < 11; i++)
			server.tickServer();

		Ravager[] chilled = new Ravager[6];
		for (int i = 0; i < chilled.length; i++) {
			// Six chilled ravagers at z = 4 with x from -3 to 2, all within about five blocks. The
			// far one at z = 12 must keep its Cryo.
			chilled[i] = ItemTests.ravager(level, i - 3, 0, 4);
			chilled[i].m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 200, 0));
		}
		Ravager far = ItemTests.ravager(level, 0, 0, 12);
		far.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 200, 0));
		// Exactly five of the six lose their Cryo on this use.
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		int drained = 0;
		for (Ravager ravager : chilled)
			drained += ravager.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()) ? 0 : 1;
		assertEquals(5, drained);
		assertTrue(far.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		// The drain ends as absorption at amplifier 4 for 200 ticks and restarts DrainCooldown at
		// 40, longer than the 10 set by an empty drain.
		MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
		assertEquals(4, absorption.m_19564_());
		assertEquals(200, absorption.m_19557_());
		assertEquals(40, tag.m_128451_("DrainCooldown"));
	}

	@Test
	void releaseAtSixChargesStrikesTheBandInFrontTwoTicksLater() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.CRYOS_ICE_BREAKER.get());
		// inBand at x = 1 lies in the band ahead of the player. aside at x = 3 falls outside it
		// and must stay unharmed and free of Cryo.
		Ravager inBand = ItemTests.ravager(level, 1, 0, 4);
		Ravager aside = ItemTests.ravager(level, 3, 0, 4);
		CompoundTag tag = player.m_21205_().m_41784_();
		// At five charges the use passes without starting the release.
		tag.m_128405_("BreakerCharges", 5);
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		// At six, with ChargeTimer as a full build-up leaves it, the use starts holding the item.
		tag.m_128405_("BreakerCharges", 6);
		tag.m_128405_("ChargeTimer", 600);
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		// The item is held for one tick, then released. The charges are spent and AbilityCooldown
		// becomes 300 at once, but nothing is hit yet.
		server.tickServer();
		player.f_8941_.releaseUsingItem();
		assertEquals(0, tag.m_128451_("BreakerCharges"));
		assertEquals(300, tag.m_128451_("AbilityCooldown"));
		// The strike lands on the second tick after release: the target is at full health after
		// one tick and at 99 after two.
		server.tickServer();
		assertEquals(100, inBand.m_21223_());
		server.tickServer();
		// 10 cryo_damage, which the mod's damage handler sets to 1.
		assertEquals(99, inBand.m_21223_(), 1e-4);
		// The struck ravager gets Cryo at amplifier 1.
		assertEquals(1, inBand.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()).m_19564_());
		// The push along the look, on top of the hit's own knockback (0.4 less the ravager's 0.75 resistance) away from the player.
		assertEquals(1.8 + 0.1 * 4 / Math.sqrt(17), inBand.m_20184_().f_82481_, 1e-9);
		assertEquals(0.25, inBand.m_20184_().f_82480_, 1e-9);
		assertEquals(100, aside.m_21223_());
		assertFalse(aside.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
	}

	@Test
	void aKillCutsTheCooldownAndLengthensAbsorption() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.CRYOS_ICE_BREAKER.get());
		Ravager target = ItemTests.ravager(server.m_129783_(), 0, 0, 2);
		CompoundTag tag = player.m_21205_().m_41784_();
		// A preset cooldown of 250 and absorption at amplifier 1 for 100 ticks make the kill's
		// changes measurable.
		tag.m_128405_("AbilityCooldown", 250);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
		// A one-health target dies to the single attack.
		target.m_21153_(1);
		player.f_8941_.attack(target);
		assertTrue(target.m_21224_());
		// The kill takes 100 off the cooldown (250 to 150) and adds 20 ticks to absorption (100 to
		// 120) without raising its amplifier.
		assertEquals(150, tag.m_128451_("AbilityCooldown"));
		assertEquals(120, player.m_21124_(MobEffects.f_19617_).m_19557_());
		assertEquals(1, player.m_21124_(MobEffects.f_19617_).m_19564_());
	}
}
