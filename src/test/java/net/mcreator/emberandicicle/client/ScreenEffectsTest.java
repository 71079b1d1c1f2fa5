/*
 * Checks the client-side screen effects: camera shake from nearby entities with a shake timer, an
 * overlay near misaligned matter, and the blizzard blindness overlay and fog. Each test starts a
 * server with Host.start and changes the server level or player. It then advances client ticks
 * with clientTicks, renders with mc.frame, and reads mc.cameraAngles, the recorded GuiGraphics
 * calls and RenderSystem's fog and color fields. Overlays ease in and out over ticks, so tests
 * first tick long enough for leftover overlays to fade before checking a clean start.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Random;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class ScreenEffectsTest {
	/**
	 * Each call is one client tick; the expected overlay and fog values below count exactly these
	 * ticks.
	 */
	private static void clientTicks(int ticks) {
		for (int i = 0; i < ticks; i++)
			Minecraft.m_91087_().tick();
	}

	/**
	 * Places an entity of the given type at x, 0, z in the level, then stores timer under the
	 * given shake accessor through m_20088_().m_135381_.
	 */
	private static <T extends Entity> void shaking(ServerLevel level, EntityType<T> type, EntityDataAccessor<Integer> shake, double x, double z, int timer) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, 0, z);
		level.m_7967_(entity);
		entity.m_20088_().m_135381_(shake, timer);
	}

	@Test
	void nearShakingBossesAndMeteorsShakeTheCamera() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		Minecraft mc = Minecraft.m_91087_();
		clientTicks(1); // no misaligned matter near: no void shake
		// A gargoyle with timer 0 must leave the camera angles at zero.
		shaking(level, EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), FireGargoyleEntity.SCREEN_SHAKE, 10, 0, 0);
		mc.frame(0);
		assertArrayEquals(new float[] {0, 0, 0}, mc.cameraAngles);

		// The sources sit 10, 20, 15 and 35 blocks away; the first three give the intensities
		// worked out below.
		shaking(level, EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), FireGargoyleEntity.SCREEN_SHAKE, 10, 0, 35);
		shaking(level, EmberAndIcicleModEntities.ICE_SENTINEL.get(), IceSentinelEntity.SCREEN_SHAKE, -20, 0, 60);
		shaking(level, EmberAndIcicleModEntities.AF_GMETEOR.get(), AFGmeteorEntity.SCREEN_SHAKE, 0, 15, 20);
		shaking(level, EmberAndIcicleModEntities.AF_GMETEOR.get(), AFGmeteorEntity.SCREEN_SHAKE, 0, -35, 20); // past the meteors' 30
		// The expected angles come from new Random(7). The assertion holds only if the shake draws
		// its Gaussians from this seeded source in the order gargoyle, sentinel, meteor, three
		// axes each.
		mc.f_91074_.m_217043_().setSeed(7);
		mc.frame(0);
		// Gargoyle: (1 - 10/40) * 35/35 = 0.75; sentinel: (1 - 20/40) * min(1, 60/30) = 0.5; meteor: (1 - 15/30) * 20/20 = 0.5.
		Random random = new Random(7);
		float[] expected = new float[3];
		// One row per contributing source: intensity times that source's per-axis scale. For the
		// gargoyle that is 0.75 * 3.5 = 2.625 on the first two axes and 0.75 on the third. The far
		// meteor has no row.
		double[][] scales = {{0.75 * 3.5, 0.75 * 3.5, 0.75}, {0.5 * 4, 0.5 * 4, 0.5 * 1.5}, {0.5 * 1.5, 0.5 * 1.5, 0.5 * 0.5}};
		for (double[] source : scales)
			for (int axis = 0; axis < 3; axis++)
				expected[axis] += random.nextGaussian() * source[axis];
		assertArrayEquals(expected, mc.cameraAngles, 1e-5F);
	}

	@Test
	void misalignedMatterOverlayEasesInWithDistanceAndOut() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		Minecraft mc = Minecraft.m_91087_();
		clientTicks(150); // any earlier overlay has faded
		mc.frame(0);
		// Before any matter is placed, no blit is drawn.
		assertEquals(List.of(), blits(mc.guiGraphics));
		// Matter 2 blocks from the player: target intensity 1 - 2/4 = 0.5, reached 15% per tick.
		level.m_7731_(BlockPos.f_121853_, EmberAndIcicleModBlocks.MISALIGNED_MATTER.get().m_49966_(), 3);
		server.m_6846_().m_11314_().get(0).m_6034_(0.5, 0.5, -1.5);
		float[] alphas = new float[3];
		for (int i = 0; i < 3; i++) {
			// The third pass removes the matter first, so it measures the fade-out.
			if (i == 2)
				level.m_7731_(BlockPos.f_121853_, Blocks.f_50016_.m_49966_(), 3);
			clientTicks(1);
			mc.frame(0);
			GuiGraphics.Call blit = blits(mc.guiGraphics).get(0);
			// Alpha is the fourth component of the first blit's color.
			alphas[i] = blit.color()[3];
			if (i == 1) // 427x240 GUI, 12% larger, swayed down by (int) (14 * 0.13875)
				assertEquals(List.of(new ResourceLocation("ember_and_icicle", "textures/screens/chromaoverlay1.png"), -25, -13, 0F, 0F, 478, 268, 478, 268), blit.args());
		}
		// Intensity 0.075 (pulse reset, 0.6), 0.13875 (pulse 0.64), then fading 0.1179375 (pulse 0.68); times 0.8.
		assertArrayEquals(new float[] {0.075F * 0.6F * 0.8F, 0.13875F * 0.64F * 0.8F, 0.1179375F * 0.68F * 0.8F}, alphas, 1e-6F);
		// After the overlay the shader color must be back to all ones, or later draws would keep
		// its tint.
		assertArrayEquals(new float[] {1, 1, 1, 1}, RenderSystem.shaderColor);
	}

	/**
	 * Keeps only the recorded calls named blit.
	 */
	private static List<GuiGraphics.Call> blits(GuiGraphics graphics) {
		return graphics.calls.stream().filter(c -> c.name().equals("blit")).toList();
	}

	@Test
	void blizzardBlindnessFadesAWhiteOverlayAndShortensFog() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Minecraft mc = Minecraft.m_91087_();
		clientTicks(50); // any earlier overlay has faded
		mc.frame(0);
		assertEquals(List.of(), mc.guiGraphics.calls);
		// Without the effect, the fog ends at 192 with a cylinder shape.
		assertEquals(192, RenderSystem.fogEnd);
		assertEquals(FogShape.CYLINDER, RenderSystem.fogShape);

		// Amplifier 1: the overlay climbs 0.02 per tick toward 0.5; fog far plane 6 - 1.5 = 4.5, blended by alpha * 2.5.
		player.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.BLIZZARD_BLINDNESS_POTION_EFFECT.get(), 600, 1));
		clientTicks(1);
		mc.frame(0);
		// One tick gives alpha 0.02, and 0.02 * 255 = 5.1 becomes 0x05 in the top byte of a fill
		// over the whole 427 by 240 GUI.
		assertEquals(List.of("fill", List.of(0, 0, 427, 240, 0x05E6F2FF)), List.of(mc.guiGraphics.calls.get(0).name(), mc.guiGraphics.calls.get(0).args()));
		// The blend weight is alpha * 2.5 = 0.05, so the fog end moves 5% of the way from 192 to
		// 4.5.
		assertEquals(192 + (4.5F - 192) * 0.05F, RenderSystem.fogEnd, 1e-3);
		assertEquals(0, RenderSystem.fogStart);
		assertEquals(FogShape.SPHERE, RenderSystem.fogShape);
		// The red fog channel moves by the alpha, 0.02, from 0.753 toward 0.9.
		assertEquals(0.753F + (0.9F - 0.753F) * 0.02F, RenderSystem.fogColor[0], 1e-6);
		// After 31 ticks, 0.02 * 31 = 0.62 is capped at 0.5. The blend 0.5 * 2.5 is at least 1, so
		// the fog is fully at 4.5.
		clientTicks(30);
		mc.frame(0);
		assertEquals(0x7FE6F2FF, mc.guiGraphics.calls.get(0).args().get(4)); // 0.5 * 255 = 127
		assertEquals(4.5F, RenderSystem.fogEnd, 1e-5);

		// Once the effect ends the fog heads for 6 while the overlay fades out.
		player.m_21195_(EmberAndIcicleModMobEffects.BLIZZARD_BLINDNESS_POTION_EFFECT.get());
		// One tick later alpha is 0.48. The blend 0.48 * 2.5 = 1.2 is still at least 1, so the fog
		// sits fully at the target 6.
		clientTicks(1);
		mc.frame(0);
		assertEquals(0x7AE6F2FF, mc.guiGraphics.calls.get(0).args().get(4)); // 0.48 * 255 = 122
		assertEquals(6F, RenderSystem.fogEnd, 1e-5);
		// In 25 more ticks 0.48 falls below zero in steps of 0.02, so nothing is drawn and the fog
		// is back to 192.
		clientTicks(25);
		mc.frame(0);
		assertEquals(List.of(), mc.guiGraphics.calls);
		assertEquals(192, RenderSystem.fogEnd);
	}
}
