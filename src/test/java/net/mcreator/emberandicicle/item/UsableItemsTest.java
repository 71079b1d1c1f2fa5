/*
 * Tests the usable items: EMBER_KEY_ITEM on magma barriers, IMP_SPARK, SUMMON_EMBER_STATUE and
 * CRYO_WATER_BUCKET. Each test places blocks or entities in the level from server.m_129783_() and
 * drives one use through the player's f_8941_. It then checks the level with the helpers at the
 * end. countBlocks scans a fixed region for one block type, storedStatue writes a statue with a
 * chosen owner and health into the tag the summon item keeps under StatueData, and statues
 * collects the statues in the level.
 */
package net.mcreator.emberandicicle.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.mcreator.emberandicicle.block.AncientMagmaBlockBarrierBlock;
import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class UsableItemsTest {
	@Test
	void keyOnAMagmaBarrierRemovesUpTo512ConnectedBlocksAndIsSpent() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.EMBER_KEY_ITEM.get());
		Block barrier = EmberAndIcicleModBlocks.MAGMABARRIERBLOCK.get();
		// Builds a 30 by 20 wall of 600 connected barrier blocks at z = 5. A lone block sits at z
		// = 7, cut off by the empty z = 6 row, and the removal must not reach it.
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 20; y++)
				level.m_7731_(new BlockPos(x, y, 5), barrier.m_49966_(), 3);
		level.m_7731_(new BlockPos(0, 0, 7), barrier.m_49966_(), 3);
		// Clicking the wall removes 512 of its blocks, leaving 88 of the wall plus the lone block,
		// 89 in all.
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 0, 5), Direction.NORTH));
		assertEquals(600 - 512 + 1, countBlocks(level, barrier));
		assertTrue(level.m_8055_(new BlockPos(0, 0, 5)).m_60795_());
		assertEquals(barrier, level.m_8055_(new BlockPos(0, 0, 7)).m_60734_());
		// A successful opening empties the key stack.
		assertTrue(player.m_21205_().m_41619_());
	}

	@Test
	void keyOnAnAncientBarrierStartsTheChainOnce() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = ItemTests.holding(server, InteractionHand.MAIN_HAND, EmberAndIcicleModItems.EMBER_KEY_ITEM.get());
		Block ancient = EmberAndIcicleModBlocks.ANCIENT_MAGMA_BLOCK_BARRIER.get();
		BlockPos pos = new BlockPos(0, 0, 3);
		level.m_7731_(pos, ancient.m_49966_(), 3);
		// The upper block already has ANIMATION 1, so using the key on it passes and the key is
		// kept.
		level.m_7731_(pos.m_7494_(), ancient.m_49966_().m_61124_(AncientMagmaBlockBarrierBlock.ANIMATION, 1), 3);
		assertEquals(InteractionResult.PASS, player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pos.m_7494_(), Direction.NORTH));
		assertEquals(1, player.m_21205_().m_41613_());

		// On a resting block the key sets ANIMATION to 1 and chain_stage to 1 in the block
		// entity's persistent data, and the key is spent.
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.NORTH));
		assertEquals(1, (int) level.m_8055_(pos).m_61143_(AncientMagmaBlockBarrierBlock.ANIMATION));
		assertEquals(1, level.m_7702_(pos).getPersistentData().m_128451_("chain_stage"));
		assertTrue(player.m_21205_().m_41619_());
		// Within ten ticks the chain has removed the clicked block.
		for (int i = 0; i < 10; i++)
			server.tickServer();
		assertTrue(level.m_8055_(pos).m_60795_());
	}

	@Test
	void impSparkShootsAFlameFireball() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack sparks = new ItemStack(EmberAndIcicleModItems.IMP_SPARK.get(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, sparks);
		// The target stands six blocks ahead and half a block up, in the fireball's path.
		Ravager target = ItemTests.ravager(level, 0, 0.5, 6);
		// One use spawns exactly one fireball at the player's m_20188_ height, moving at about
		// 1.5. The 0.1 tolerance leaves room for spread.
		assertEquals(InteractionResult.CONSUME, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		List<Entity> fireballs = level.entities().stream().filter(e -> e instanceof FlameImpFireballEntity).toList();
		assertEquals(1, fireballs.size());
		assertEquals(player.m_20188_(), fireballs.get(0).m_20186_(), 1e-9);
		assertEquals(1.5, fireballs.get(0).m_20184_().m_82553_(), 0.1);
		// One spark of the three is consumed, and the item goes on cooldown.
		assertEquals(2, sparks.m_41613_());
		assertTrue(player.m_36335_().m_41519_(sparks.m_41720_()));
		for (int i = 0; i < 10; i++)
			server.tickServer();
		// Ten ticks are enough for the fireball to hit and be removed.
		assertTrue(fireballs.get(0).m_213877_());
		// 8 on contact; the explosion that follows adds only what it deals beyond that, as the spread lets it land nearer or farther.
		assertTrue(target.m_21223_() <= 92.0F, "health " + target.m_21223_());
		assertEquals(1, level.explosions.size());
		assertTrue(target.m_6060_());
	}

	@Test
	void summonItemSpawnsItsStatueTamedToTheUserAndAwardsTheAdvancement() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack item = new ItemStack(EmberAndIcicleModItems.SUMMON_EMBER_STATUE.get());
		player.m_21008_(InteractionHand.MAIN_HAND, item);
		// The first use spawns one statue owned by the user, 1.5 blocks ahead along z.
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		List<EmberStatueEntity> statues = statues(level);
		assertEquals(1, statues.size());
		assertEquals(player.m_20148_(), statues.get(0).m_21805_());
		assertEquals(1.5, statues.get(0).m_20189_(), 1e-9);
		// HasStatueInside reads false after the statue is spawned.
		assertFalse(item.m_41783_().m_128471_("HasStatueInside"));
		// Summoning awards the behindthe_red_line_advancement.
		assertTrue(player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle:behindthe_red_line_advancement"))).m_8193_());
		// With no statue stored, a second use passes and spawns nothing.
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals(1, statues(level).size());
	}

	@Test
	void summonItemRestoresItsOwnersStoredStatueAndRefusesAnothers() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack item = new ItemStack(EmberAndIcicleModItems.SUMMON_EMBER_STATUE.get());
		player.m_21008_(InteractionHand.MAIN_HAND, item);
		// A stored statue owned by another UUID is refused with a chat message. Nothing spawns,
		// and StatueData stays in the tag.
		item.m_41784_().m_128379_("HasStatueInside", true);
		item.m_41784_().m_128365_("StatueData", storedStatue(level, UUID.randomUUID(), 7));
		assertEquals(InteractionResult.PASS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals("This Ember Statue does not obey you...", player.messages.get(player.messages.size() - 1).getString());
		assertEquals(0, statues(level).size());
		assertTrue(item.m_41783_().m_128441_("StatueData"));

		// With the player as owner, the stored data is restored with its health of 7, and
		// StatueData is removed.
		item.m_41784_().m_128365_("StatueData", storedStatue(level, player.m_20148_(), 7));
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals(7, statues(level).get(0).m_21223_(), 1e-4);
		assertFalse(item.m_41783_().m_128441_("StatueData"));
	}

	@Test
	void bucketPlacesCryoWaterThatChillsWhatStandsInIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// This block gives the bucket's downward aim a solid top, so the water is placed at (0, 0,
		// 2).
		level.m_7731_(new BlockPos(0, -1, 2), Blocks.f_50058_.m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.CRYO_WATER_BUCKET.get()));
		// Eyes at 1.62 looking 45 degrees down reach the glass top at z = 1.62.
		player.m_146926_(45);
		player.m_6034_(0.5, 0, 0.5);
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertEquals(EmberAndIcicleModBlocks.CRYO_WATER.get(), level.m_8055_(new BlockPos(0, 0, 2)).m_60734_());
		// After placing, the hand holds the f_42446_ item in place of the bucket.
		assertEquals(Items.f_42446_, player.m_21205_().m_41720_());

		// After one tick, a ravager standing in the cryo water has Cryo at amplifier 1 for 60
		// ticks.
		Ravager ravager = ItemTests.ravager(level, 0.5, 0, 2.5);
		server.tickServer();
		MobEffectInstance cryo = ravager.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
		assertEquals(60, cryo.m_19557_());
		assertEquals(1, cryo.m_19564_());
	}

	/**
	 * Counts matching blocks over x 0 to 29, y 0 to 19 and z 5 to 7, which covers the wall, the
	 * gap row and the lone block.
	 */
	private static long countBlocks(ServerLevel level, Block block) {
		long count = 0;
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 20; y++)
				for (int z = 5; z <= 7; z++)
					count += level.m_8055_(new BlockPos(x, y, z)).m_60734_() == block ? 1 : 0;
		return count;
	}

	/**
	 * Builds a statue entity without adding it to the level, sets its owner and health, and writes
	 * it into a new tag. That tag is the stored form the summon item reads.
	 */
	private static CompoundTag storedStatue(ServerLevel level, UUID owner, float health) {
		EmberStatueEntity statue = EmberAndIcicleModEntities.EMBER_STATUE.get().m_20615_(level);
		statue.m_21816_(owner);
		statue.m_21153_(health);
		return statue.m_20240_(new CompoundTag());
	}

	/**
	 * Returns every EmberStatueEntity among the level's entities, so spawns can be counted before
	 * and after a use.
	 */
	private static List<EmberStatueEntity> statues(ServerLevel level) {
		return level.entities().stream().filter(e -> e instanceof EmberStatueEntity).map(e -> (EmberStatueEntity) e).toList();
	}
}
