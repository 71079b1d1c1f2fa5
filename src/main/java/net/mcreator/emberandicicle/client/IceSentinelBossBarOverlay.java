/*
 * Draws the IceSentinelEntity's custom boss bar after the boss-event progress overlay. It picks
 * the nearest sentinel in a box around the player. When any FireGargoyleEntity in the same box
 * passes m_6084_, it lowers the bar so it sits below the gargoyle bar. It then layers the
 * background, ultimate charge, health and shield. Each fill has its own start column and maximum
 * width inside the 256 by 64 frame, and later layers are drawn over earlier ones.
 */
package net.mcreator.emberandicicle.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Comparator;
import java.util.List;

import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class IceSentinelBossBarOverlay {

    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("ember_and_icicle",
            "textures/screens/is_bossbar_bg.png");

    private static final ResourceLocation FILL_TEXTURE = new ResourceLocation("ember_and_icicle",
            "textures/screens/is_bossbar_fill.png");

    private static final ResourceLocation ULTI_TEXTURE = new ResourceLocation("ember_and_icicle",
            "textures/screens/is_bossbar_fill_ultimate.png");

    private static final ResourceLocation SHIELD_TEXTURE = new ResourceLocation("ember_and_icicle",
            "textures/screens/is_bossbar_fill_shield.png");

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {

        if (!event.getOverlay().id().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id()))
            return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null || mc.f_91073_ == null)
            return;

        AABB searchBox = player.m_20191_().m_82400_(100.0);

        List<IceSentinelEntity> sentinels =
                mc.f_91073_.m_45976_(IceSentinelEntity.class, searchBox);

        if (sentinels.isEmpty())
            return;

        // Nearest sentinel by player.m_20280_; get() is reached only with a non-empty list.
        IceSentinelEntity boss = sentinels.stream()
                .min(Comparator.comparingDouble(player::m_20280_))
                .get();

        if (!boss.m_6084_())
            return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = event.getWindow().m_85445_();

        int imageWidth = 256;
        int imageHeight = 64;

        float scale = 0.75f;
        int scaledWidth = (int)(imageWidth * scale);

        int x = (int)((screenWidth - scaledWidth) / 2 / scale);
        // With screenWidth 480, x is (480 - 192) / 2 = 144 by integer division, then 144 / 0.75 =
        // 192; y is 20 unless the gargoyle check below moves it.
        int y = (int)(15f / scale);

        /* ================= GARGOYLE STACK CHECK ================= */

        List<FireGargoyleEntity> gargoyles =
                mc.f_91073_.m_45976_(FireGargoyleEntity.class, searchBox);

        // anyMatch looks at every gargoyle in searchBox, not just the nearest one.
        boolean isGargoyleActive =
                gargoyles.stream().anyMatch(LivingEntity::m_6084_);

        if (isGargoyleActive) {
            // Adds 50 before scaling: (int)(65 / 0.75) = 86 instead of 20.
            y = (int)((15f + 50f) / scale);
        }

        /* ================= HEALTH BAR PROPERTIES ================= */

        int healthStartX = 10;
        int healthMaxWidth = 237; // Right boundary at 247

        /* ================= ULTI BAR PROPERTIES ================= */

        int ultiStartX = 18;
        int ultiMaxWidth = 161; // Right boundary at 179

        /* ================= SHIELD PROPERTIES ================= */

        int shieldStartX = 182;
        // The charge region ends before the shield region starts, so those two never overlap,
        // while health starts at column 10 and can overlap both.
        int shieldMaxWidth = 67; // Right boundary at 249

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0, 0, 100);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1f);

        // 1. BACKGROUND
        guiGraphics.m_280163_(BG_TEXTURE, x, y,
                0, 0,
                imageWidth, imageHeight,
                imageWidth, imageHeight);

        // 2. ULTIMATE CHARGE (middle layer)
        float currentUlti = boss.m_20088_()
                .m_135370_(IceSentinelEntity.DATA_ULTIMATE_CHARGE);

        // Charge and shield share a 0 to 100 scale. Example: a charge of 50 gives 161 * 0.5 =
        // 80.5, truncated to 80 columns.
        float ultiPct = currentUlti / 100f;
        if (ultiPct < 0) ultiPct = 0;
        if (ultiPct > 1) ultiPct = 1;

        int currentUltiWidth = (int)(ultiMaxWidth * ultiPct);

        if (currentUltiWidth > 0) {
            // The start offset goes both into the screen x and into the next argument, so the fill
            // begins at its own column of the frame, here column 18, rather than at the left edge.
            guiGraphics.m_280163_(
                    ULTI_TEXTURE,
                    x + ultiStartX, y,
                    ultiStartX, 0,
                    currentUltiWidth, imageHeight,
                    imageWidth, imageHeight
            );
        }

        // 3. HEALTH (drawn over the ultimate charge)
        float healthPct = boss.m_21223_() / boss.m_21233_();
        // A maximum health of 0 gives NaN, which passes both clamps and truncates to 0 columns. At
        // full health, 237 columns are drawn from column 10, over every charge column up to 179.
        if (healthPct < 0) healthPct = 0;
        if (healthPct > 1) healthPct = 1;

        int currentHealthWidth = (int)(healthMaxWidth * healthPct);

        if (currentHealthWidth > 0) {
            guiGraphics.m_280163_(
                    FILL_TEXTURE,
                    x + healthStartX, y,
                    healthStartX, 0,
                    currentHealthWidth, imageHeight,
                    imageWidth, imageHeight
            );
        }

        // 4. SHIELD (drawn last, over the health)
        float currentShield = boss.m_20088_()
                .m_135370_(IceSentinelEntity.DATA_SHIELD);

        float shieldPct = currentShield / 100f;
        if (shieldPct < 0) shieldPct = 0;
        if (shieldPct > 1) shieldPct = 1;

        // Example: a shield of 30 gives 67 * 0.3 = 20.1, so 20 columns are drawn from column 182,
        // over the health fill there.
        int currentShieldWidth = (int)(shieldMaxWidth * shieldPct);

        if (currentShieldWidth > 0) {
            guiGraphics.m_280163_(
                    SHIELD_TEXTURE,
                    x + shieldStartX, y,
                    shieldStartX, 0,
                    currentShieldWidth, imageHeight,
                    imageWidth, imageHeight
            );
        }

        // Pairs with the m_85836_ call above; no return lies between the two calls.
        guiGraphics.m_280168_().m_85849_();
    }
}
