/*
 * Places the ice and fire dungeon music blocks and moves the player through their zones while
 * ticking the client. It reads the played and active lists of the object m_91106_ returns to check
 * when each looping track starts, when it fades after the player leaves, and when it ends.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Host;

class DungeonMusicBlockTest {
	private static void clientTicks(int ticks) {
		for (int i = 0; i < ticks; i++)
			Minecraft.m_91087_().tick();
	}

	@Test
	void aPlayerInsideTheZoneHearsTheLoopingTrackWhichFadesOutOutsideIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// The ice block's zone, 35 to 80 blocks below it, spans y 20 to 65.
		level.m_7731_(new BlockPos(0, 100, 0), EmberAndIcicleModBlocks.IS_DUNGEON_AMBIENT_MUSIC_BLOCK.get().m_49966_(), 3);
		level.m_7731_(new BlockPos(500, 0, 0), EmberAndIcicleModBlocks.FG_DUNGEON_AMBIENT_MUSIC_BLOCK.get().m_49966_(), 3);
		var sounds = Minecraft.m_91087_().m_91106_();
		// The ice track plays from 35 to 80 blocks below its block.
		player.m_6021_(0.5, 70, 0.5);
		// At y 70 the player is only 30 blocks below, short of 35, so nothing plays.
		clientTicks(1);
		assertTrue(sounds.played.isEmpty());
		player.m_6021_(0.5, 60, 0.5);
		// At y 60, 40 blocks below, the track has started within two client ticks.
		clientTicks(2);
		assertEquals(1, sounds.played.size());
		SoundInstance track = sounds.active.get(0);
		assertEquals(new ResourceLocation("ember_and_icicle", "isdungeonmusic"), track.m_7904_());
		assertTrue(track.m_7775_());

		// At y 90, 10 blocks below, the player has left the zone.
		player.m_6021_(0.5, 90, 0.5);
		clientTicks(25);
		// The track fades rather than stops: after 25 ticks its volume is about half and it is
		// still active.
		assertEquals(0.5F, track.m_7769_(), 0.01F);
		assertTrue(sounds.active.contains(track));
		clientTicks(26);
		// After 26 more ticks, 51 in all, the track is gone; played still holds one entry, so it
		// was not started again.
		assertTrue(sounds.active.isEmpty());
		assertEquals(1, sounds.played.size());

		// The fire track plays from 60 blocks below its block to 10 above.
		player.m_6021_(500.5, -50, 0.5);
		clientTicks(1);
		assertEquals(new ResourceLocation("ember_and_icicle", "fgdungeonmusic"), sounds.active.get(0).m_7904_());
	}
}
