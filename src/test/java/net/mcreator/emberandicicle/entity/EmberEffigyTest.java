/*
 * Checks the ember effigy on a 33 by 33 floor. An effigy hatched from an egg must target the
 * player and set them on fire. Repeated hits make it raise a guard that turns blows into charge
 * stacks until one large hit breaks the guard and stuns it. Over 1000 kills, its drops must match
 * the stated odds.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class EmberEffigyTest {
	private static ServerLevel floor(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				level.m_7731_(new BlockPos(x, -1, z), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		return level;
	}

	@Test
	void spawnedEffigyHuntsAndBurnsThePlayer() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.EMBER_EFFIGY_SPAWN_EGG.get()));
		// The egg is used on the top of the floor block six blocks along z; the empty hand
		// afterward shows the egg was spent.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, 6), Direction.UP);
		EmberEffigyEntity effigy = (EmberEffigyEntity) level.entities().stream().filter(e -> e instanceof EmberEffigyEntity).findFirst().orElseThrow();
		assertTrue(player.m_21205_().m_41619_());
		// The loop stops at the first health loss, or after 200 ticks. The player must then be the
		// effigy's target and be on fire.
		for (int t = 0; t < 200 && player.m_21223_() == 20.0F; t++)
			server.tickServer();
		assertSame(player, effigy.m_5448_());
		assertTrue(player.m_21223_() < 20.0F);
		assertTrue(player.m_20094_() > 0);
	}

	@Test
	void blockAbsorbsHitsIntoChargeUntilABigHitBreaksIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		server.m_6846_().m_11314_().get(0).f_8941_.changeGameMode("creative");
		EmberEffigyEntity effigy = EmberAndIcicleModEntities.EMBER_EFFIGY.get().m_20615_(level);
		level.m_7967_(effigy);
		IronGolem golem = EntityType.f_20460_.m_20615_(level);
		golem.m_6034_(0, 0, 2);
		level.m_7967_(golem);
		// Three hits within 60 ticks make it raise its guard on its next choice.
		for (int i = 0; i < 3; i++)
			golem.m_7327_(effigy);
		assertEquals(3, effigy.recentHits);
		float health = effigy.m_21223_();
		// Eleven ticks give the effigy its next choice, which with recentHits at 3 is to block.
		for (int t = 0; t < 11; t++)
			server.tickServer();
		assertTrue(effigy.isBlocking);
		// While blocking, a 15-point hurt is refused: hurt returns false, health stays the same,
		// one charge stack is gained, golem.f_19812_ becomes true and a block particle is sent.
		assertFalse(effigy.m_6469_(golem.m_269291_().m_269333_(golem), 15.0F));
		assertEquals(health, effigy.m_21223_());
		assertEquals(1, effigy.effigyChargeStacks);
		assertTrue(golem.f_19812_);
		assertTrue(level.sentParticles.stream().anyMatch(p -> p.type() == EmberAndIcicleModParticleTypes.BLOCK_EFFIGY_PARTICLE.get()));

		// More than 65% of max health breaks the guard: half the hit goes through and it is stunned.
		effigy.m_6469_(golem.m_269291_().m_269333_(golem), 80.0F);
		// Breaking the guard also spends the stack gained above and starts the block-break
		// animation.
		assertTrue(effigy.m_21223_() < health);
		assertTrue(effigy.isStunned);
		assertFalse(effigy.isBlocking);
		assertEquals(0, effigy.effigyChargeStacks);
		assertEquals("statueblockbreak", effigy.animationprocedure);
	}

	@Test
	void dropsFollowTheCodesOdds() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		// Each effigy is created, added and killed with one 1000-point hurt. Every kill is
		// asserted, so all 1000 roll their drops.
		for (int i = 0; i < 1000; i++) {
			EmberEffigyEntity effigy = EmberAndIcicleModEntities.EMBER_EFFIGY.get().m_20615_(level);
			level.m_7967_(effigy);
			effigy.m_6469_(level.m_269111_().m_269425_(), 1000.0F);
			assertTrue(effigy.m_21224_());
		}
		Map<Item, Integer> drops = new HashMap<>();
		level.entities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> drops.merge(((ItemEntity) e).m_32055_().m_41720_(), 1, Integer::sum));
		// Exactly three distinct items dropped across the 1000 kills.
		assertEquals(3, drops.size());
		// 4% relic, 20% lesser ancestral flame, 50% rock of embers, else nothing.
		assertTrue(drops.get(EmberAndIcicleModItems.EFFIGY_RELIC.get()) > 9 && drops.get(EmberAndIcicleModItems.EFFIGY_RELIC.get()) < 72, drops.toString());
		assertTrue(drops.get(EmberAndIcicleModItems.LESSERANCESTRALFLAME.get()) > 137 && drops.get(EmberAndIcicleModItems.LESSERANCESTRALFLAME.get()) < 263, drops.toString());
		assertTrue(drops.get(EmberAndIcicleModItems.ROCK_OF_EMBERS.get()) > 420 && drops.get(EmberAndIcicleModItems.ROCK_OF_EMBERS.get()) < 580, drops.toString());
	}
}
