/*
 * Checks four thrown bombs against two ravagers. ThrowBomb spawns a target 8 blocks ahead and a
 * bystander 16 ahead, has the player throw one bomb from a stack of two, and stores the spawned
 * projectile. TickUntilImpact ticks until the target's health drops from 100. The fields share the
 * server, both ravagers and the bomb between helpers and assertions within one test. The repulsion
 * and vortex bombs stay after impact and are removed on the 39th tick after it.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.entity.AncientFlameBombProjectileEntity;
import net.mcreator.emberandicicle.entity.AncientFlameRepulsionBombProjectileEntity;
import net.mcreator.emberandicicle.entity.CryogenicBombProjectileEntity;
import net.mcreator.emberandicicle.entity.CryosVortexBombProjectileEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class BombItemsTest {
	private MinecraftServer server;
	private Ravager target, bystander;
	private Entity bomb;

	@Test
	void ancientFlameBombBurnsAndPushesWithinFive() {
		server = Host.start();
		ItemStack bombs = throwBomb(EmberAndIcicleModItems.ANCIENT_FLAME_BOMB.get(), AncientFlameBombProjectileEntity.class);
		// One of the two bombs is thrown, leaving 1, and the item is on cooldown for the player.
		assertEquals(1, bombs.m_41613_());
		assertTrue(player().m_36335_().m_41519_(bombs.m_41720_()));
		tickUntilImpact();
		assertTrue(bomb.m_213877_());
		// 5 eternal_flame_damage, which the mod's damage handler sets to 1.
		assertEquals(99, target.m_21223_(), 1e-4);
		// The effect value read by m_19564_ is 0 for this bomb, against 1 for the repulsion bomb.
		assertEquals(0, target.m_21124_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()).m_19564_());
		assertTrue(target.m_20184_().f_82481_ > 0);
		untouched(bystander, EmberAndIcicleModMobEffects.ETERNAL_FLAME.get());
	}

	@Test
	void repulsionBombBurnsOnImpactAndBlastsFortyTicksLater() {
		server = Host.start();
		throwBomb(EmberAndIcicleModItems.ANCIENT_FLAME_REPULSION_BOMB.get(), AncientFlameRepulsionBombProjectileEntity.class);
		tickUntilImpact();
		// Unlike the plain flame bomb, this one is still present after impact.
		assertFalse(bomb.m_213877_());
		assertEquals(99, target.m_21223_(), 1e-4);
		assertEquals(1, target.m_21124_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()).m_19564_());
		// The bomb survives 38 ticks, and the next tick removes it with the second blast.
		for (int i = 0; i < 38; i++)
			server.tickServer();
		assertFalse(bomb.m_213877_());
		// Health is read just before the blast, so only the blast's 5 is measured.
		float before = target.m_21223_();
		server.tickServer();
		assertTrue(bomb.m_213877_());
		// The second blast's 5 as explosion damage.
		assertEquals(before - 5, target.m_21223_(), 1e-4);
		// Away from the impact: 5 * closeness (about 0.8) * 1/4 for knockback resistance 0.75 * 2/3 for CC resistance 0.5.
		assertTrue(target.m_20184_().f_82481_ > 0.4);
		untouched(bystander, EmberAndIcicleModMobEffects.ETERNAL_FLAME.get());
	}

	@Test
	void cryogenicBombChillsWithinFive() {
		server = Host.start();
		throwBomb(EmberAndIcicleModItems.CRYOGENIC_BOMB.get(), CryogenicBombProjectileEntity.class);
		tickUntilImpact();
		assertTrue(bomb.m_213877_());
		assertEquals(99, target.m_21223_(), 1e-4);
		assertEquals(200, target.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()).m_19557_());
		untouched(bystander, EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
	}

	@Test
	void vortexBombChillsThenPullsTowardItsCentreForFortyTicks() {
		server = Host.start();
		throwBomb(EmberAndIcicleModItems.CRYOS_VORTEX_BOMB.get(), CryosVortexBombProjectileEntity.class);
		tickUntilImpact();
		assertEquals(99, target.m_21223_(), 1e-4);
		assertEquals(1, target.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()).m_19564_());
		// The target's z drops over the next 38 ticks while the bomb remains, so the pull is
		// toward smaller z.
		double startZ = target.m_20189_();
		for (int i = 0; i < 38; i++)
			server.tickServer();
		assertFalse(bomb.m_213877_());
		assertTrue(target.m_20189_() < startZ);
		server.tickServer();
		assertTrue(bomb.m_213877_());
		untouched(bystander, EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
	}

	private ServerPlayer player() {
		return server.m_6846_().m_11314_().get(0);
	}

	/** The player, looking along +z, throws one of two bombs at a ravager 8 blocks ahead; another stands 16 ahead. */
	private ItemStack throwBomb(Item item, Class<? extends Entity> type) {
		ServerLevel level = server.m_129783_();
		target = ItemTests.ravager(level, 0, 0, 8);
		bystander = ItemTests.ravager(level, 0, 0, 16);
		ItemStack bombs = new ItemStack(item, 2);
		player().m_21008_(InteractionHand.MAIN_HAND, bombs);
		// The throw must report CONSUME, and the projectile is found by its class, so the ravagers
		// are skipped.
		assertEquals(InteractionResult.CONSUME, player().f_8941_.useItem(InteractionHand.MAIN_HAND));
		bomb = level.entities().stream().filter(type::isInstance).findFirst().orElseThrow();
		return bombs;
	}

	private void tickUntilImpact() {
		// Runs at most 20 ticks and stops on the first tick that lowers the target's health, so
		// each test carries on from the impact tick.
		for (int i = 0; i < 20 && target.m_21223_() == 100; i++)
			server.tickServer();
	}

	private static void untouched(Ravager ravager, MobEffect effect) {
		// Full health of 100 and no effect show that the bomb's reach stopped short of the
		// bystander 16 blocks away.
		assertEquals(100, ravager.m_21223_());
		assertFalse(ravager.m_21023_(effect));
	}
}
