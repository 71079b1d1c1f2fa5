/*
 * Drives a full-screen, pulsing overlay whose strength depends on how close the player stands to a
 * misaligned matter block. At the end of every client tick the handler scans the 9×9×9 block cube
 * around the player. It turns the nearest match into a target intensity and eases a smoothed value
 * toward it. Before the GUI is drawn, the render handler reads that smoothed value and a
 * frame-driven pulse timer. It uses them to set the overlay's alpha and its drift, then puts the
 * render state back.
 */
package net.mcreator.emberandicicle.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ChromaaberratscreenOverlay {

    /**
     * Latest unsmoothed target intensity, from 0 to 1, written on every tick that reaches the
     * scan; it is public, while rendering here reads only the smoothed value.
     */
    public static float rawIntensity = 0f;
    /**
     * Eased intensity shared between the tick handler, which writes it, and the render handler,
     * which reads it.
     */
    private static float smoothedIntensity = 0f;
    /**
     * Pulse phase, advanced once per rendered frame rather than per tick, so the pulse speed
     * follows frame rate.
     */
    private static int effectTimer = 0;

    private static final float MAX_OPACITY = 0.8f;
    private static final double MAX_DISTANCE = 4.0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Player player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        BlockPos playerPos = player.m_20183_();

        // Starting at 16 (4 squared) means a block only counts if it is strictly closer than
        // MAX_DISTANCE; the cube's corners, about 6.9 blocks out, can never match.
        double minDistanceSqr = 16;
        boolean foundVoid = false;

        for (BlockPos pos : BlockPos.m_121940_(playerPos.m_7918_(-4, -4, -4), playerPos.m_7918_(4, 4, 4))) {
            if (level.m_8055_(pos).m_60734_() == EmberAndIcicleModBlocks.MISALIGNED_MATTER.get()) {
                // Distance is measured to the block's centre, hence the 0.5 offsets.
                double currentDistanceSqr = player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);

                if (currentDistanceSqr < minDistanceSqr) {
                    minDistanceSqr = currentDistanceSqr;
                    foundVoid = true;
                }
            }
        }

        if (foundVoid) {
            double actualDistance = Math.sqrt(minDistanceSqr);
            // Intensity falls linearly with distance, so a block centre 1 block away gives 1 - 1/4
            // = 0.75.
            float targetIntensity = (float)(1.0 - (actualDistance / MAX_DISTANCE));
            targetIntensity = Mth.m_14036_(targetIntensity, 0.0f, 1.0f);

            // Each tick the smoothed value moves 15% of the way to the target; from 0 toward 0.75
            // it becomes 0.1125 after one tick.
            smoothedIntensity = Mth.m_14179_(0.15f, smoothedIntensity, targetIntensity);
            rawIntensity = targetIntensity;
        } else {
            // Fade out smoothly when no block is nearby
            smoothedIntensity = Mth.m_14179_(0.15f, smoothedIntensity, 0.0f);
            rawIntensity = 0.0f;
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        // Skips the draw once the fade has left only a near-invisible residue.
        if (smoothedIntensity <= 0.005f) return;

        Minecraft mc = Minecraft.m_91087_();
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);

        // Standard alpha blending
        RenderSystem.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
        );

        // Pulse timer runs a 30-step cycle per rendered frame
        if (smoothedIntensity > 0.1f) {
            effectTimer++;
            // The timer takes the values 0 to 30, so one cycle spans 31 frames.
            if (effectTimer > 30) effectTimer = 0; // Restart the pulse cycle
        } else {
            effectTimer = 0; // Reset timer when the overlay is weak
        }

        float pulseFactor = 1.0f;
        // Alpha ramps from 0.6 to 1 over phases 0 to 10, holds at 1 for 11 to 20, then falls back
        // toward 0.6 over 21 to 30; phase 5 gives 0.8, and a weak overlay with the timer held at 0
        // stays at 0.6.
        if (effectTimer <= 10) {
            pulseFactor = Mth.m_14179_(effectTimer / 10.0f, 0.6f, 1.0f);  // fade in
        } else if (effectTimer > 20) {
            pulseFactor = Mth.m_14179_((effectTimer - 20) / 10.0f, 1.0f, 0.6f);  // fade out
        }

        // For example, a smoothed value of 0.75 at full pulse gives 0.75 × 1 × 0.8 = 0.6, and the
        // clamp keeps the result within the maximum opacity.
        float finalAlpha = smoothedIntensity * pulseFactor * MAX_OPACITY;
        finalAlpha = Mth.m_14036_(finalAlpha, 0.0f, MAX_OPACITY);
        RenderSystem.setShaderColor(1f, 1f, 1f, finalAlpha);

        // Oversize the overlay by 12% so it can shift around without exposing edges
        int extraW = (int)(w * 0.12);
        int extraH = (int)(h * 0.12);

        // Tied to the player's tick counter, so the drift advances per game tick while the pulse
        // advances per frame.
        double time = mc.f_91074_.f_19797_ * 0.18;
        // The drift is at most half the extra margin, scaled by intensity, so the oversized image
        // always covers the screen; with w = 1000, extraW = 120, drawX stays between -120 and 0
        // and the 1120-wide image spans at least 0 to 1000.
        int moveX = (int)(Math.sin(time) * (extraW / 2) * smoothedIntensity);
        int moveY = (int)(Math.cos(time * 0.8) * (extraH / 2) * smoothedIntensity);

        int drawX = -(extraW / 2) + moveX;
        int drawY = -(extraH / 2) + moveY;

        int drawW = w + extraW;
        int drawH = h + extraH;

        event.getGuiGraphics().m_280163_(
                new ResourceLocation("ember_and_icicle:textures/screens/chromaoverlay1.png"),
                drawX, drawY,
                0f, 0f,
                drawW, drawH,
                drawW, drawH
        );

        // Restores depth writes, blending and a white opaque shader colour so later GUI drawing is
        // not faded or blended by this overlay.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}
