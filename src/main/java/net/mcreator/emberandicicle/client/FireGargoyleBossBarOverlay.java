/*
 * Draws a custom boss bar for the nearest FireGargoyleEntity once the boss-event progress overlay
 * has rendered. It picks the closest gargoyle in a box around the player and turns its health and
 * ultimate charge into fractions clamped to [0,1]. It then paints the background, the charge fill
 * and the health fill, in that order, in a scaled, centred frame. Nothing is cached; every value
 * is read from the entity on each call.
 */
package net.mcreator.emberandicicle.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Comparator;
import java.util.List;

import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FireGargoyleBossBarOverlay {

    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("ember_and_icicle", "textures/screens/fg_bossbar_bg.png");
    private static final ResourceLocation FILL_TEXTURE = new ResourceLocation("ember_and_icicle", "textures/screens/fg_bossbar_fill.png");
    private static final ResourceLocation ULTI_TEXTURE = new ResourceLocation("ember_and_icicle", "textures/screens/fg_bossbarulti_bg.png");

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // A Post event for any other overlay exits here, so the bar is drawn only alongside the
        // boss-event progress overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        AABB searchBox = player.m_20191_().m_82400_(100.0);
        List<FireGargoyleEntity> gargoyles = mc.f_91073_.m_45976_(FireGargoyleEntity.class, searchBox);
        if (gargoyles.isEmpty()) return;

        // Keeps the gargoyle with the smallest player.m_20280_ value; get() cannot fail because
        // the empty case has already returned.
        FireGargoyleEntity boss = gargoyles.stream()
                .min(Comparator.comparingDouble(player::m_20280_))
                .get();

        if (!boss.m_6084_()) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = event.getWindow().m_85445_();

        int imageWidth = 256;
        int imageHeight = 64;

        float scale = 0.75f;
        int scaledWidth = (int)(imageWidth * scale);
        // Example with screenWidth 480: scaledWidth is 192, (480 - 192) / 2 = 144 by integer
        // division, and 144 / 0.75 = 192 for x; y is 15 / 0.75 = 20. Both are divided by scale
        // because m_85841_ below receives the same factor.
        int x = (int)((screenWidth - scaledWidth) / 2 / scale);
        int y = (int)(15f / scale);

        /* ================== HEALTH BAR ================== */

        float currentHealth = boss.m_21223_();
        float maxHealth = boss.m_21233_();
        // Example: 150 of 300 gives 0.5 and a fillWidth of 128. A maxHealth of 0 yields NaN or
        // infinity; NaN passes both clamps and truncates to a width of 0, while infinity clamps to
        // 1.
        float healthPct = currentHealth / maxHealth;
        if (healthPct < 0) healthPct = 0;
        if (healthPct > 1) healthPct = 1;
        int fillWidth = (int)(imageWidth * healthPct);

        /* ================== ULTI BAR ================== */

        int currentUlti = boss.m_20088_().m_135370_(FireGargoyleEntity.DATA_FGAultimateCharge);
        // Charge is read on a 0 to 100 scale: 40 gives 0.4, so (int) 102.4 = 102 columns.
        float ultiPct = currentUlti / 100f;
        if (ultiPct < 0) ultiPct = 0;
        if (ultiPct > 1) ultiPct = 1;
        int ultiFillWidth = (int)(imageWidth * ultiPct);

        /* ================== RENDER ================== */

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0, 0, 100);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1f);

        // 1. Background
        guiGraphics.m_280163_(BG_TEXTURE, x, y, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);

        // 2. Ultimate Charge Fill
        if (ultiFillWidth > 0) {
            guiGraphics.m_280163_(ULTI_TEXTURE, x, y, 0, 0, ultiFillWidth, imageHeight, imageWidth, imageHeight);
        }

        // 3. Health Fill (On Top)
        if (fillWidth > 0) {
            guiGraphics.m_280163_(FILL_TEXTURE, x, y, 0, 0, fillWidth, imageHeight, imageWidth, imageHeight);
        }

        guiGraphics.m_280168_().m_85849_();
    }
}
