/*
 * Checks how the ice crate breaks. level lays a packed-ice floor at y -1 over x and z from -4 to
 * 24, crate sets a crate at a position, and items lists the dropped item entities. One test drops
 * mobs from two heights onto crates. The other breaks crates with a flying ice spike and with 400
 * player hits, and checks that each break leaves at most one single-item drop from a fixed loot
 * set, in plausible numbers.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.mcreator.emberandicicle.entity.ISIceSpikeEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class CrateICBlockTest {
	private static ServerLevel level(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		for (int x = -4; x <= 24; x++)
			for (int z = -4; z <= 24; z++)
				level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50354_.m_49966_(), 3);
		return level;
	}

	private static void crate(ServerLevel level, BlockPos pos) {
		level.m_7731_(pos, EmberAndIcicleModBlocks.CRATE_IC.get().m_49966_(), 3);
	}

	private static List<ItemEntity> items(ServerLevel level) {
		return level.entities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
	}

	@Test
	void aFallOfMoreThanFiveBlocksBreaksTheCrate() {
		MinecraftServer server = Host.start();
		ServerLevel level = level(server);
		BlockPos high = new BlockPos(0, 0, 0), low = new BlockPos(4, 0, 0);
		crate(level, high);
		crate(level, low);
		Mob fromHigh = EntityType.f_20460_.m_20615_(level), fromLow = EntityType.f_20460_.m_20615_(level);
		// From y 9 this mob falls eight blocks onto the high crate's top at y 1; the one over low
		// starts at y 4 and falls three, so only the first fall is more than five.
		fromHigh.m_6021_(0.5, 9, 0.5);
		fromLow.m_6021_(4.5, 4, 0.5);
		level.m_7967_(fromHigh);
		level.m_7967_(fromLow);
		// Forty ticks give both mobs time to land.
		for (int i = 0; i < 40; i++)
			server.tickServer();
		// The high crate is gone while the low one still stands.
		assertTrue(level.m_46859_(high));
		assertTrue(level.m_8055_(low).m_60713_(EmberAndIcicleModBlocks.CRATE_IC.get()));
	}

	@Test
	void aProjectileOrAHitBreaksItForAtMostOneItemByTheOdds() {
		MinecraftServer server = Host.start();
		ServerLevel level = level(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6021_(-3, 0, -3);
		BlockPos target = new BlockPos(0, 0, 4);
		crate(level, target);
		ISIceSpikeEntity spike = EmberAndIcicleModEntities.IS_ICE_SPIKE.get().m_20615_(level);
		spike.m_6021_(0.5, 0.5, 0.5);
		// Starting at z 0.5 and moving 1.5 along +z per tick, the spike is at 3.5 after two ticks
		// and 5.0 after three, crossing the crate's block between z 4 and 5; four ticks are
		// enough.
		spike.m_20256_(new net.minecraft.world.phys.Vec3(0, 0, 1.5));
		level.m_7967_(spike);
		for (int i = 0; i < 4; i++)
			server.tickServer();
		assertTrue(level.m_46859_(target));
		assertTrue(items(level).size() <= 1);
		// Items from this break are removed so that the loop below counts only its own drops.
		items(level).forEach(ItemEntity::m_146870_);

		// Each hit rolls once: 0.005% netherite scrap, 0.1% diamond, 1% gold, 2% iron, 4% apple, else nothing.
		Set<Item> loot = Set.of(Items.f_42419_, Items.f_42415_, Items.f_42417_, Items.f_42416_, Items.f_42410_);
		int drops = 0, apples = 0;
		for (int i = 0; i < 400; i++) {
			// 400 positions on a 20 by 20 grid, i % 20 along x and i / 20 along z; for example i =
			// 47 gives (7, 0, 2), each on the floor.
			BlockPos pos = new BlockPos(i % 20, 0, i / 20);
			crate(level, pos);
			// A single startDestroyBlock call has to break the crate, as the next assert requires.
			player.f_8941_.startDestroyBlock(pos);
			assertTrue(level.m_46859_(pos));
			List<ItemEntity> dropped = items(level);
			assertTrue(dropped.size() <= 1);
			for (ItemEntity item : dropped) {
				assertTrue(loot.contains(item.m_32055_().m_41720_()));
				assertEquals(1, item.m_32055_().m_41613_());
				drops++;
				apples += item.m_32055_().m_41720_() == Items.f_42410_ ? 1 : 0;
				// Each counted item is removed, so the next break's list holds only its own drops.
				item.m_146870_();
			}
		}
		// The chances add up to 7.105%, so about 28 drops are expected in 400 breaks; the wide
		// bounds keep an unlucky random run from failing.
		assertTrue(drops > 5 && drops < 70, "drops: " + drops);
		// Apples at 4% come to about 16 in 400 rolls, so a run with none is very unlikely.
		assertTrue(apples > 0);
	}
}
