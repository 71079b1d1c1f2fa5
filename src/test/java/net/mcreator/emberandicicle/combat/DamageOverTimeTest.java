/*
 * Checks the cryo and eternal flame damage-over-time effects on a live server: what each does to
 * attributes while active, how often it deals one point, when it wears off, what clears it, and
 * the persistent-data tag form that counts itself down. Every test starts a server with
 * Host.start() and advances it with tickServer(). lostOver turns a number of ticks into health
 * lost, so each run of assertions reads as a timeline of hits.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;

class DamageOverTimeTest {
	/**
	 * The golem is spawned as a command would spawn it, so it joins the level with its joined
	 * values, such as the 0.5 CC resistance that ModAttributesTest expects.
	 */
	private static IronGolem golem(MinecraftServer server) {
		IronGolem golem = EntityType.f_20460_.m_262496_(server.m_129783_(), BlockPos.f_121853_, MobSpawnType.COMMAND);
		golem.m_20242_(true);
		return golem;
	}

	/** Ticks the server n times and gives the health lost meanwhile. */
	private static float lostOver(MinecraftServer server, IronGolem golem, int ticks) {
		// Health is read once before the loop and once after, so hits inside one call add up; a
		// 20-tick call reports 1.0 only if exactly one hit landed.
		float before = golem.m_21223_();
		for (int i = 0; i < ticks; i++)
			server.tickServer();
		return before - golem.m_21223_();
	}

	@Test
	void cryoSlowsAndDealsOneCryoDamageEveryFortyTicksAtAmplifierZero() {
		MinecraftServer server = Host.start();
		IronGolem golem = golem(server);
		double speed = golem.m_21133_(Attributes.f_22279_);
		// Over the 81 ticks there is no hit on tick 1, a hit on tick 2, none on ticks 3 to 41, a
		// hit on tick 42 and none on ticks 43 to 81. That puts the hits 40 ticks apart, and after
		// the last tick the effect is gone and speed is restored.
		golem.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 81, 0));
		assertEquals(speed * 0.8, golem.m_21133_(Attributes.f_22279_), 1e-9);
		// 0.45 is below the 0.5 a joined golem holds, so the effect also lowers CC resistance
		// while it is active.
		assertEquals(0.45, golem.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get()), 1e-9);
		assertEquals(0.0F, lostOver(server, golem, 1));
		assertEquals(1.0F, lostOver(server, golem, 1));
		assertEquals(0.0F, lostOver(server, golem, 39));
		assertEquals(1.0F, lostOver(server, golem, 1));
		assertEquals(0.0F, lostOver(server, golem, 39));
		assertFalse(golem.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		assertEquals(speed, golem.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test
	void eternalFlameDealsOneEternalFlameDamageEveryTenTicksAtAmplifierTwo() {
		MinecraftServer server = Host.start();
		IronGolem golem = golem(server);
		double attack = golem.m_21133_(Attributes.f_22281_);
		// At amplifier 2 the hits land on ticks 1, 11 and 21, ten ticks apart. The 20-tick call
		// covers ticks 12 to 31 and sees only the hit on tick 21, because the 30-tick effect ends
		// before tick 31.
		golem.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 30, 2));
		assertEquals(attack * 0.4, golem.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(1.0F, lostOver(server, golem, 1));
		assertEquals(0.0F, lostOver(server, golem, 9));
		assertEquals(1.0F, lostOver(server, golem, 1));
		assertEquals(1.0F, lostOver(server, golem, 20));
		assertEquals(attack, golem.m_21133_(Attributes.f_22281_), 1e-9);
	}

	@Test
	void milkLeavesCryoAndEternalFlameButATotemClearsThem() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		MobEffect cryo = EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), flame = EmberAndIcicleModMobEffects.ETERNAL_FLAME.get();
		player.m_7292_(new MobEffectInstance(cryo, 2000, 0));
		player.m_7292_(new MobEffectInstance(flame, 2000, 0));
		// The third, vanilla effect serves as the control: the drink removes it, while the two mod
		// effects stay.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2000, 0));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42455_));
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		// 32 ticks let the use of the held item finish before the hand is checked.
		for (int i = 0; i < 32; i++)
			server.tickServer();
		assertEquals(Items.f_42446_, player.m_21205_().m_41720_());
		assertFalse(player.m_21023_(MobEffects.f_19597_));
		assertTrue(player.m_21023_(cryo) && player.m_21023_(flame));
		// the totem in hand saves the player from the next cryo tick, and takes every effect off
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));
		// At 1 health the next one-point cryo hit is lethal. The loop ends only once the offhand
		// item has been spent, and health is still exactly 1.0 afterward.
		player.m_21153_(1.0F);
		while (player.m_21206_().m_41720_() == Items.f_42747_)
			server.tickServer();
		assertEquals(1.0F, player.m_21223_());
		assertFalse(player.m_21023_(cryo) || player.m_21023_(flame));
		assertEquals(player.m_21133_(Attributes.f_22279_), player.m_21204_().m_22146_(Attributes.f_22279_).m_22115_(), 1e-9);
	}

	@Test
	void cryoAndEternalFlameTagsDealTheSameDamageAndCountDown() {
		MinecraftServer server = Host.start();
		// Both golems tick together for all 51 ticks run on cold, so hot's 3-tick tag is long
		// spent by the final checks.
		IronGolem cold = golem(server), hot = golem(server);
		cold.getPersistentData().m_128405_("CryoTagDuration", 40);
		cold.getPersistentData().m_128405_("CryoTagAmplifier", 1);
		// from amplifier 6 the interval is clamped to every tick; the invulnerability window keeps the later hits out
		hot.getPersistentData().m_128405_("EternalFlameTagDuration", 3);
		hot.getPersistentData().m_128405_("EternalFlameTagAmplifier", 7);
		// Cold's tag at amplifier 1 hits on tick 1 and tick 21, every 20 ticks instead of every 40
		// at amplifier 0. The duration drops by one per tick: 40 becomes 39 after the first tick
		// and reaches 0 at tick 40, where it stays.
		assertEquals(1.0F, lostOver(server, cold, 1));
		assertEquals(39, cold.getPersistentData().m_128451_("CryoTagDuration"));
		assertEquals(0.0F, lostOver(server, cold, 19));
		assertEquals(1.0F, lostOver(server, cold, 1));
		assertEquals(0.0F, lostOver(server, cold, 30));
		assertEquals(0, cold.getPersistentData().m_128451_("CryoTagDuration"));
		// Hot started at 100 health, so 99 means one point was taken over its three tagged ticks.
		assertEquals(99.0F, hot.m_21223_());
		assertEquals(0, hot.getPersistentData().m_128451_("EternalFlameTagDuration"));
	}
}
