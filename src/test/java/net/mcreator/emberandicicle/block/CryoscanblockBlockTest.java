/*
 * Runs the cryo scanner on a 33 by 33 packed-ice floor. Through the sounds the level records, it
 * checks when the scanner scans, when it raises the alarm and which standing allies it gives a
 * target. The first test puts a stranger on the +x line. The second shows that no scan sound plays
 * without an ally, that a creative player sets off no alarm, and that allies behind a wall, or of
 * the sentinel type, get no target.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class CryoscanblockBlockTest {
	private static final BlockPos SCANNER = new BlockPos(0, 1, 0);

	private static ServerLevel scanner(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(SCANNER, EmberAndIcicleModBlocks.CRYOSCANBLOCK.get().m_49966_(), 3);
		return level;
	}

	/** A mob standing still (no AI of its own), so only the scanner sets its target. */
	private static Mob mob(ServerLevel level, EntityType<? extends Mob> type, double x, double z) {
		Mob mob = type.m_20615_(level);
		mob.m_21557_(true);
		mob.m_6021_(x, 1, z);
		level.m_7967_(mob);
		return mob;
	}

	private static boolean played(ServerLevel level, String sound) {
		return level.playedSounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals(sound));
	}

	private static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	@Test
	void aStrangerOnABeamSoundsTheAlarmAndAnIdleAllyTargetsIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = scanner(server);
		// The player stands at (-10, 1, -10), on no line through the scanner, so only the stranger
		// can be caught.
		server.m_6846_().m_11314_().get(0).m_6021_(-10, 1, -10);
		Mob ally = mob(level, EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), -4.5, 3.5);
		// on a diagonal bearing, where the ray's start must still clear the scanner's own block
		Mob diagonal = mob(level, EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), -3.5, -3.5);
		Mob stranger = mob(level, EntityType.f_20460_, 5.5, 0.5);
		// Nothing by tick 4; the alarm sounds on tick 5.
		tick(server, 4);
		assertFalse(played(level, "detectedalarm"));
		tick(server, 1);
		assertTrue(played(level, "detectedalarm"));
		// Both allies, the diagonal one included, now target the stranger.
		assertEquals(stranger, ally.m_5448_());
		assertEquals(stranger, diagonal.m_5448_());
	}

	@Test
	void theLoopSkipsWithoutAlliesSparesCreativePlayersAndLeavesAlliesBehindWallsAndSentinels() {
		MinecraftServer server = Host.start();
		ServerLevel level = scanner(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_6021_(0.5, 1, 6.5);
		// With no ally present, even a survival player six blocks out on the +z line gets no scan
		// sound by tick 5.
		tick(server, 5);
		assertFalse(played(level, "scanblocksound"));

		Mob open = mob(level, EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), -4.5, 3.5);
		Mob walled = mob(level, EmberAndIcicleModEntities.CRYOS_AUTOMATON.get(), 0.5, -5.5);
		// Two blocks of packed ice, at heights 1 and 2 on z -3, stand between the scanner and
		// walled.
		level.m_7731_(new BlockPos(0, 1, -3), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(new BlockPos(0, 2, -3), Blocks.f_50354_.m_49966_(), 3);
		Mob sentinel = mob(level, EmberAndIcicleModEntities.ICE_SENTINEL.get(), 4.5, 4.5);
		// The player stays on the +z line but is now creative, and must set off no alarm.
		player.f_8941_.changeGameMode("creative");
		tick(server, 80);
		// With allies present a scan runs within 80 ticks, but with only the creative player on a
		// line no alarm follows.
		assertTrue(played(level, "scanblocksound"));
		assertFalse(played(level, "detectedalarm"));

		Mob stranger = mob(level, EntityType.f_20460_, 5.5, 0.5);
		// Eighty more ticks are enough for a later scan to find the stranger.
		tick(server, 80);
		assertTrue(played(level, "detectedalarm"));
		assertEquals(stranger, open.m_5448_());
		// The walled ally and the sentinel keep no target while the open ally takes the stranger.
		assertNull(walled.m_5448_());
		assertNull(sentinel.m_5448_());
	}
}
