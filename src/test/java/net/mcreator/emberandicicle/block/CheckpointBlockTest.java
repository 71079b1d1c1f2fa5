/*
 * Places the ember and cryos checkpoint blocks in the server's level and has the player use each
 * one. It then checks, through the player's recorded messages and the level's recorded sounds,
 * that each use sets the respawn point one block above the block used, sends that block's coloured
 * message and, for the ember block, plays the mod's checkpointsound.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.Host;

class CheckpointBlockTest {
	@Test
	void usingACheckpointSetsTheRespawnPointAboveIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Two far-apart positions at different heights show that the respawn point comes from the
		// block used, at y + 1, and not from where the player stands.
		BlockPos ember = new BlockPos(3, 4, 5), cryos = new BlockPos(-7, 20, 2);
		level.m_7731_(ember, EmberAndIcicleModBlocks.EMBER_CHECKPOINT_BLOCK.get().m_49966_(), 3);
		level.m_7731_(cryos, EmberAndIcicleModBlocks.CRYOS_CHECKPOINT_IS.get().m_49966_(), 3);

		// The use goes through the main hand with nothing set in it, and must report CONSUME.
		assertEquals(InteractionResult.CONSUME, player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, ember, Direction.UP));
		assertEquals(new BlockPos(3, 5, 5), player.m_8961_());
		assertEquals(Level.f_46428_, player.m_8963_());
		assertTrue(player.m_8964_());
		assertEquals("§6The primordial ember burns... Turning point established.", player.messages.get(player.messages.size() - 1).getString());
		// Only the last sound the level played is checked, so any sound played after the
		// checkpoint's would fail this.
		assertEquals(new ResourceLocation("ember_and_icicle", "checkpointsound"), level.playedSounds.get(level.playedSounds.size() - 1).sound().m_11660_());

		// The second use replaces the first respawn point, moving it to (-7, 21, 2), with the
		// frost message in place of the ember one.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, cryos, Direction.UP);
		assertEquals(new BlockPos(-7, 21, 2), player.m_8961_());
		assertEquals("§bThe eternal frost settles... Turning point established.", player.messages.get(player.messages.size() - 1).getString());
	}
}
