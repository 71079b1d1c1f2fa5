package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/**
 * Ambient dungeon music: when it starts, how its volume fades, and when it stops.
 */
class DungeonMusicTest {
	/** Starts with the music block at y 50 above the player (at 0, 0, 0) and returns the server player. */
	private static ServerPlayer withMusicBlock(RegistryObject<Block> block) {
		MinecraftServer server = Host.start();
		// The music block is at (0, 50, 0) on every run.
		server.m_129783_().m_7731_(new BlockPos(0, 50, 0), block.get().m_49966_(), 3);
		return server.m_6846_().m_11314_().get(0);
	}

	/** Moves the player, then runs client ticks; returns the sound manager. */
	private static SoundManager walk(ServerPlayer player, double x, double y, int ticks) {
		player.m_6034_(x, y, 0);
		for (int i = 0; i < ticks; i++)
			Minecraft.m_91087_().tick();
		return Minecraft.m_91087_().m_91106_();
	}

	@Test
	void gargoyleDungeonMusicPlaysInItsZoneAndFadesOutOfIt() {
		ServerPlayer player = withMusicBlock(EmberAndIcicleModBlocks.FG_DUNGEON_AMBIENT_MUSIC_BLOCK);
		SoundManager sounds = walk(player, 0, 0, 1);
		assertEquals(1, sounds.active.size());
		SoundInstance music = sounds.active.get(0);
		// A looping ambient track from the mod at full volume.
		assertEquals(List.of(new ResourceLocation("ember_and_icicle", "fgdungeonmusic"), SoundSource.AMBIENT, true, 1F), List.of(music.m_7904_(), music.m_8070_(), music.m_7775_(), music.m_7769_()));

		// 81 blocks east is past the 80 radius: fading 0.02 per tick; back in, it climbs 0.05 per tick.
		walk(player, 81, 0, 10);
		// 10 ticks × 0.02 = 0.2, so the volume reads 0.8.
		assertEquals(0.8F, music.m_7769_(), 1e-5);
		assertEquals(81, music.m_7772_()); // the track follows the player
		walk(player, 80, 0, 2);
		// x 80 counts as inside the zone: 0.8 + 2 × 0.05 = 0.9, on the same instance.
		assertEquals(0.9F, music.m_7769_(), 1e-5);
		assertEquals(List.of(music), sounds.active);

		// Above the block's y + 10 it fades to silence and stops; coming back starts a new track.
		walk(player, 0, 61, 44);
		// y 61 is above 50 + 10. From 0.9, 44 ticks × 0.02 = 0.88 leaves 0.02.
		assertEquals(0.02F, music.m_7769_(), 1e-5);
		assertEquals(List.of(music), sounds.active);
		walk(player, 0, 61, 2); // 0.9 / 0.02 = 45 ticks (46 in float steps)
		assertEquals(List.of(music), sounds.stopped);
		walk(player, 0, -10, 1);
		// Returning below the block plays a second instance rather than reviving the stopped one.
		assertEquals(2, sounds.played.size());
		assertNotSame(music, sounds.active.get(0));
	}

	@Test
	void sentinelDungeonMusicPlaysInTheBandBelowItsBlock() {
		ServerPlayer player = withMusicBlock(EmberAndIcicleModBlocks.IS_DUNGEON_AMBIENT_MUSIC_BLOCK);
		// 35 to 80 below the block at y 50: y 16 is above the band, y 15 inside it.
		SoundManager sounds = walk(player, 0, 16, 1);
		assertEquals(List.of(), sounds.played);
		walk(player, 0, 15, 1);
		SoundInstance music = sounds.active.get(0);
		assertEquals(new ResourceLocation("ember_and_icicle", "isdungeonmusic"), music.m_7904_());
		// y -31 is just below the band: 5 ticks × 0.02 takes 1.0 to 0.9.
		walk(player, 0, -31, 5);
		assertEquals(0.9F, music.m_7769_(), 1e-5);
		// x 60, y -30 is inside the band, so the volume climbs by 0.05 on the same instance.
		walk(player, 60, -30, 1);
		assertSame(music, sounds.active.get(0));
		assertEquals(0.95F, music.m_7769_(), 1e-5);
	}
}
