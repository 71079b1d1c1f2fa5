/*
 * Renders one client frame per check and reads back the blit calls recorded for it, so each
 * assertion lists which boss bar textures were drawn, where, and how wide. The tests spawn bosses
 * at half health and change their synced data values. They show how health, ultimate charge and
 * shield each set a fill width, and how moving a boss away hides its bar. They also show how the
 * ice sentinel's bar moves down while a living fire gargoyle's bar is shown.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import standin.Host;

class BossBarOverlayTest {
	/** The frame's blits: texture file, x, y, u and width. */
	private static List<String> bars() {
		Minecraft mc = Minecraft.m_91087_();
		mc.frame(0);
		// Keeps blits in recorded order, so the expected lists give the background first and then
		// the fills; only the file name after the last slash is kept.
		return mc.guiGraphics.calls.stream().filter(c -> c.name().equals("blit")).map(c -> {
			String path = ((ResourceLocation) c.args().get(0)).m_135815_();
			return path.substring(path.lastIndexOf('/') + 1) + " " + c.args().get(1) + " " + c.args().get(2) + " " + c.args().get(3) + " " + c.args().get(5);
		}).toList();
	}

	private static <T extends LivingEntity> T boss(ServerLevel level, EntityType<T> type, double x) {
		T boss = type.m_20615_(level);
		boss.m_6034_(x, 0, 0);
		level.m_7967_(boss);
		// Every boss starts at half its maximum health, which gives the 128 gargoyle fill (256 /
		// 2) and the 118 sentinel fill (237 / 2).
		boss.m_21153_(boss.m_21233_() / 2);
		return boss;
	}

	@Test
	void gargoyleBarFillsFromHealthAndUltimateCharge() {
		MinecraftServer server = Host.start();
		// With no boss spawned, nothing is drawn.
		assertEquals(List.of(), bars());
		FireGargoyleEntity gargoyle = boss(server.m_129783_(), EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), 30);
		// A charge of 30 gives the ultimate layer 256 × 30 / 100 = 76.8, drawn as 76.
		gargoyle.m_20088_().m_135381_(FireGargoyleEntity.DATA_FGAultimateCharge, 30);
		// 427 wide GUI: x = (427 - 192) / 2 / 0.75 = 156, y = 15 / 0.75 = 20; widths of 256.
		assertEquals(List.of("fg_bossbar_bg.png 156 20 0.0 256", "fg_bossbarulti_bg.png 156 20 0.0 76", "fg_bossbar_fill.png 156 20 0.0 128"), bars());
		// At full health and zero charge, the ultimate layer is skipped entirely rather than drawn
		// at width 0.
		gargoyle.m_20088_().m_135381_(FireGargoyleEntity.DATA_FGAultimateCharge, 0);
		gargoyle.m_21153_(gargoyle.m_21233_());
		assertEquals(List.of("fg_bossbar_bg.png 156 20 0.0 256", "fg_bossbar_fill.png 156 20 0.0 256"), bars());
		// At x 130 the gargoyle's bar is no longer drawn, while at x 30 it was.
		gargoyle.m_6034_(130, 0, 0);
		assertEquals(List.of(), bars());
	}

	@Test
	void sentinelBarFillsItsSlicesAndMovesBelowALivingGargoyle() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		IceSentinelEntity sentinel = boss(level, EmberAndIcicleModEntities.ICE_SENTINEL.get(), -40);
		sentinel.m_20088_().m_135381_(IceSentinelEntity.DATA_ULTIMATE_CHARGE, 50);
		sentinel.m_20088_().m_135381_(IceSentinelEntity.DATA_SHIELD, 40F);
		// Slices: ultimate from u 18 over 161, health from u 10 over 237, shield from u 182 over 67 (read out of 100).
		List<String> alone = List.of("is_bossbar_bg.png 156 20 0.0 256", "is_bossbar_fill_ultimate.png 174 20 18.0 80", "is_bossbar_fill.png 166 20 10.0 118",
				"is_bossbar_fill_shield.png 338 20 182.0 26");
		// Each slice is drawn at 156 plus its u. Widths are ultimate 161 × 0.5 = 80, health 237 ×
		// 0.5 = 118 and shield 67 × 0.4 = 26, with fractions dropped.
		assertEquals(alone, bars());

		// A gargoyle at x 60 pushes the sentinel's bar from y 20 down to y 86; only the sentinel's
		// blits are compared.
		FireGargoyleEntity gargoyle = boss(level, EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), 60);
		// (65 / 0.75 = 86)
		assertEquals(List.of("is_bossbar_bg.png 156 86 0.0 256", "is_bossbar_fill_ultimate.png 174 86 18.0 80", "is_bossbar_fill.png 166 86 10.0 118",
				"is_bossbar_fill_shield.png 338 86 182.0 26"), bars().stream().filter(bar -> bar.startsWith("is_")).toList());
		// A dead gargoyle shows no bar and leaves the top slot to the sentinel.
		gargoyle.m_21153_(0);
		assertEquals(alone, bars());
		// With the sentinel dead as well, no bar remains.
		sentinel.m_21153_(0);
		assertEquals(List.of(), bars());
	}
}
