/*
 * Adds camera shake on the client by summing yaw, pitch and roll offsets from several sources each
 * time camera angles are computed. Bosses and meteors expose a SCREEN_SHAKE timer that is read
 * here. A void effect shares its strength through the static
 * ChromaaberratscreenOverlay.rawIntensity, and an impact shake reads a start tick kept in the
 * player's persistent data. Each source scales its offset by distance or elapsed time, and the
 * combined offsets are added on top of the angles the event already holds.
 */
package net.mcreator.emberandicicle.events;

import java.util.List;

import net.mcreator.emberandicicle.client.screens.ChromaaberratscreenOverlay;
import net.mcreator.emberandicicle.entity.AFGmeteorEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", value = Dist.CLIENT)
public class BossScreenshakeHandler {

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        // Without a local player there is nothing to shake, and every step below reads the
        // player's position, level or data.
        if (player == null) return;

        // The 40.0 box matches the boss cutoff below; meteors use a tighter 30.0 inside the same
        // box.
        AABB searchArea = player.m_20191_().m_82400_(40.0D);

        float totalYaw = 0.0f;
        float totalPitch = 0.0f;
        float totalRoll = 0.0f;

        // --- BOSS EFFECTS ---

        // FIRE GARGOYLE
        List<FireGargoyleEntity> fgBosses = player.m_9236_().m_45976_(FireGargoyleEntity.class, searchArea);
        // The loop ends at the first gargoyle with a positive timer, whether or not it is within
        // 40, so at most one gargoyle adds shake; gargoyles with no timer are skipped.
        for (FireGargoyleEntity boss : fgBosses) {
            int shakeTimer = boss.m_20088_().m_135370_(FireGargoyleEntity.SCREEN_SHAKE);
            if (shakeTimer <= 0) continue;
            double distance = player.m_20270_(boss);
            if (distance < 40.0D) {
                // The timer factor is not capped. At distance 20 with timer 35, intensity is 0.5
                // and yaw gets 3.5 times that; timer 70 doubles it.
                double intensity = (1.0D - (distance / 40.0D)) * (shakeTimer / 35.0D);
                intensity = Math.max(0.1D, intensity);
                totalYaw += (player.m_217043_().m_188583_() * intensity * 3.5D);
                totalPitch += (player.m_217043_().m_188583_() * intensity * 3.5D);
                totalRoll += (player.m_217043_().m_188583_() * intensity * 1.0D);
            }
            break;
        }

        // ICE SENTINEL
        List<IceSentinelEntity> iceBosses = player.m_9236_().m_45976_(IceSentinelEntity.class, searchArea);
        for (IceSentinelEntity boss : iceBosses) {
            int shakeTimer = boss.m_20088_().m_135370_(IceSentinelEntity.SCREEN_SHAKE);
            if (shakeTimer <= 0) continue;
            double distance = player.m_20270_(boss);
            if (distance < 40.0D) {
                // Unlike the gargoyle, the timer factor here is capped at 1, so any timer of 30 or
                // more gives full strength before distance falloff.
                double baseIntensity = Math.min(1.0D, shakeTimer / 30.0D);
                double distanceFalloff = 1.0D - (distance / 40.0D);
                double intensity = distanceFalloff * baseIntensity;
                intensity = Math.max(0.05D, intensity);
                totalYaw += (player.m_217043_().m_188583_() * intensity * 4.0D);
                totalPitch += (player.m_217043_().m_188583_() * intensity * 4.0D);
                totalRoll += (player.m_217043_().m_188583_() * intensity * 1.5D);
            }
            break;
        }

        // AFG Meteors
        List<AFGmeteorEntity> meteors = player.m_9236_().m_45976_(AFGmeteorEntity.class, searchArea);
        // There is no break here, so every meteor within 30 adds its own shake and several meteors
        // stack.
        for (AFGmeteorEntity meteor : meteors) {
            int shakeTimer = meteor.m_20088_().m_135370_(AFGmeteorEntity.SCREEN_SHAKE);
            if (shakeTimer > 0) {
                double distance = player.m_20270_(meteor);
                if (distance < 30.0D) { 
                    double intensity = (1.0D - (distance / 30.0D)) * (shakeTimer / 20.0D);
                    intensity = Math.max(0.05D, intensity);
                    totalYaw += (player.m_217043_().m_188583_() * intensity * 1.5D);
                    totalPitch += (player.m_217043_().m_188583_() * intensity * 1.5D);
                    totalRoll += (player.m_217043_().m_188583_() * intensity * 0.5D);
                }
            }
        }

        // --- VOID ANOMALY ---
        float voidProximityFactor = ChromaaberratscreenOverlay.rawIntensity;
        // Example: rawIntensity 1.0 gives 0.22 on yaw and pitch and 0.198 on roll.
        if (voidProximityFactor > 0.05f) {
            double currentVoidIntensity = 0.22D * voidProximityFactor; 
            
            totalYaw += (player.m_217043_().m_188583_() * currentVoidIntensity);
            totalPitch += (player.m_217043_().m_188583_() * currentVoidIntensity);
            totalRoll += (player.m_217043_().m_188583_() * (currentVoidIntensity * 0.9D));
        }
        // -------------------------------------

        // --- AEGIS IMPACT ---
        long aegisShakeStart = player.getPersistentData().m_128454_("AegisShakeStart");
        if (aegisShakeStart > 0) {
            long elapsedTicks = player.m_9236_().m_46467_() - aegisShakeStart;
            // Decays linearly over 25 ticks. Ten ticks after the start, intensity is 0.6, which
            // becomes 1.5 on yaw and pitch. A stored start of 0 or less means no impact.
            if (elapsedTicks < 25) {
                double intensity = 1.0D - (elapsedTicks / 25.0D);
                intensity = Math.max(0.1D, intensity);
                totalYaw += (player.m_217043_().m_188583_() * intensity * 2.5D);
                totalPitch += (player.m_217043_().m_188583_() * intensity * 2.5D);
                totalRoll += (player.m_217043_().m_188583_() * intensity * 1.0D);
            }
        }
        // -------------------------------------

        // Применяем тряску, если она есть
        if (totalYaw != 0.0f || totalPitch != 0.0f || totalRoll != 0.0f) {
            // Adding rather than setting keeps any angle changes other listeners already made.
            event.setYaw(event.getYaw() + totalYaw);
            event.setPitch(event.getPitch() + totalPitch);
            event.setRoll(event.getRoll() + totalRoll);
        }
    }
}
