/*
 * Exercises the MAGMATIC_CLEAVER item through its guard, charged hit, sprint dash and sneaking
 * shockwave, all driven by ChargeStacks in the held stack's tag. Guarding gains stacks from
 * frontal hits. A normal attack spends them as extra damage, and a sprinting use turns them into
 * DashDamage. A sneaking use at ten stacks spends them on the shockwave. The tests set
 * ChargeStacks directly to reach each threshold and read the tag back after each use or hit.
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
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class MagmaticCleaverItemTest {
	@Test
	void guardCancelsFrontalHitsUpToAQuarterOfMaxHealthAndBreaksOnMore() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MAGMATIC_CLEAVER.get());
		Ravager front = ItemTests.ravager(server.m_129783_(), 0, 0, 2);
		Ravager behind = ItemTests.ravager(server.m_129783_(), 0, 0, -2);
		CompoundTag tag = player.m_21205_().m_41784_();
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		// While guarding, a 5-damage hit from the ravager ahead is cancelled in full and adds one
		// stack. The 5 is exactly a quarter of the 20 max health.
		player.m_6469_(player.m_269291_().m_269333_(front), 5);
		assertEquals(20, player.m_21223_());
		assertEquals(1, tag.m_128451_("ChargeStacks"));
		// The guard does nothing for a hit from behind: the 2 damage lands and no stack is added.
		player.m_6469_(player.m_269291_().m_269333_(behind), 2);
		assertEquals(18, player.m_21223_());
		assertEquals(1, tag.m_128451_("ChargeStacks"));

		tag.m_128405_("ChargeStacks", 10);
		// At ten stacks a cancelled frontal hit adds nothing, so ten is the cap.
		player.m_6469_(player.m_269291_().m_269333_(front), 5);
		assertEquals(10, tag.m_128451_("ChargeStacks"));
		// A hit of 6 is over the quarter. The guard breaks, the stacks reset and the item goes on
		// cooldown. The hit is not cancelled, and health ends at 14.
		player.m_6469_(player.m_269291_().m_269333_(front), 6);
		assertFalse(player.m_6117_());
		assertEquals(0, tag.m_128451_("ChargeStacks"));
		assertTrue(player.m_36335_().m_41519_(player.m_21205_().m_41720_()));
		assertEquals(14, player.m_21223_());
	}

	@Test
	void chargesAddToTheHitAndAreSpentOnIt() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MAGMATIC_CLEAVER.get());
		Ravager target = ItemTests.ravager(server.m_129783_(), 0, 0, 2);
		player.m_21205_().m_41784_().m_128405_("ChargeStacks", 4);
		player.f_8941_.attack(target);
		// 1 base + 10 from the blade + 1 per charge.
		assertEquals(100 - 15, target.m_21223_(), 1e-4);
		// The one hit spends all four stacks and sets the target on fire.
		assertEquals(0, player.m_21205_().m_41784_().m_128451_("ChargeStacks"));
		assertTrue(target.m_6060_());
	}

	@Test
	void sprintUseDashesAndBurnsWhatItPasses() {
		MinecraftServer server = Host.start();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MAGMATIC_CLEAVER.get());
		Ravager near = ItemTests.ravager(server.m_129783_(), 1.5, 0, 0);
		// Seven stacks plus sprinting make the use a dash rather than a guard.
		player.m_21205_().m_41784_().m_128405_("ChargeStacks", 7);
		player.m_6858_(true);
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		CompoundTag tag = player.m_21205_().m_41784_();
		// The dash velocity is 1.5 along z and 0.1 up.
		assertEquals(0, new Vec3(0, 0.1, 1.5).m_82554_(player.m_20184_()), 1e-9);
		// Seven stacks give a stored DashDamage of 8, and DashCooldown starts at 80. The player is
		// not left using the item.
		assertEquals(8.0F, tag.m_128457_("DashDamage"));
		assertEquals(80, tag.m_128451_("DashCooldown"));
		assertFalse(player.m_6117_());
		server.tickServer();
		// After one tick DashActive reads 9, and the ravager 1.5 blocks away along x has been hit
		// and set burning.
		assertEquals(9, tag.m_128451_("DashActive"));
		// DashDamage 8 as eternal_flame_damage, which the mod's damage handler sets to 1.
		assertEquals(99, near.m_21223_(), 1e-4);
		assertTrue(near.m_6060_());
		// Using again while DashCooldown runs starts the held use instead of a second dash.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
	}

	@Test
	void sneakUseAtTenChargesSendsTheShockwave() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.MAGMATIC_CLEAVER.get());
		// inLine is ahead at z = 3, the already burning one is farther along at (0.5, 6), and one
		// is behind at z = -3, which the wave must miss.
		Ravager inLine = ItemTests.ravager(level, 0, 0, 3);
		Ravager burning = ItemTests.ravager(level, 0.5, 0, 6);
		Ravager behind = ItemTests.ravager(level, 0, 0, -3);
		burning.m_20254_(5);
		CompoundTag tag = player.m_21205_().m_41784_();
		tag.m_128405_("ChargeStacks", 9);
		player.m_20260_(true);
		// At nine stacks a sneaking use only starts the ordinary held use and keeps the stacks. It
		// is released before the next try.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		assertEquals(9, tag.m_128451_("ChargeStacks"));
		player.f_8941_.releaseUsingItem();

		tag.m_128405_("ChargeStacks", 10);
		// At ten stacks the same use fires at once. The stacks reset, AbilityCooldown becomes 400,
		// the ravager in line gets Eternal Flame at amplifier 1, and the level records one
		// explosion.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertEquals(0, tag.m_128451_("ChargeStacks"));
		assertEquals(400, tag.m_128451_("AbilityCooldown"));
		assertEquals(1, inLine.m_21124_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()).m_19564_());
		assertTrue(burning.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()));
		assertFalse(behind.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()));
		assertEquals(1, level.explosions.size());
	}
}
