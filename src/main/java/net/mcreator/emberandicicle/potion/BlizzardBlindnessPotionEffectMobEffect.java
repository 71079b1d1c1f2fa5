/*
 * Defines a neutral effect whose visible result is produced on the client. A listener on the Forge
 * event bus moves a shared opacity toward a target on each client tick. Three render handlers read
 * that opacity to tint the screen, shift the fog colour toward pale blue and pull the fog's far
 * plane in. The handlers look for the static INSTANCE on mc.f_91074_, so the effect must be
 * constructed before those events fire. The effect is hidden from the inventory and HUD lists and
 * has no cures.
 */
package net.mcreator.emberandicicle.potion;

import com.mojang.blaze3d.shaders.FogShape;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlizzardBlindnessPotionEffectMobEffect extends MobEffect {
    /**
     * Set by the constructor and passed by the handlers to m_21124_ and m_21023_, so a later
     * construction replaces the effect they look for.
     */
    public static BlizzardBlindnessPotionEffectMobEffect INSTANCE;

    public BlizzardBlindnessPotionEffectMobEffect() {
        super(MobEffectCategory.NEUTRAL, 0);
        INSTANCE = this;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // A new empty list is returned on every call, so no item stack is listed as a cure.
        ArrayList<ItemStack> cures = new ArrayList<>();
        return cures;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        // Registrar evento en el bus de eventos de Forge
        MinecraftForge.EVENT_BUS.register(new Object() {
            // Opacity shared by all four handlers, ranging from 0 to at most 0.85. Only
            // onClientTick writes it, and the render handlers treat any value at or below 0.01 as
            // off.
            private float currentAlpha = 0.0f;

            @SubscribeEvent
            public void onClientTick(TickEvent.ClientTickEvent event) {
                // Acting only in the END phase makes the fade advance once per client tick instead
                // of twice.
                if (event.phase == TickEvent.Phase.END) {
                    Minecraft mc = Minecraft.m_91087_();
                    if (mc.f_91074_ != null) {
                        MobEffectInstance effect = mc.f_91074_.m_21124_(INSTANCE);
                        float targetAlpha = 0.0f;

                        // Without the effect the target is 0, so the overlay fades out. With
                        // m_19564_() of 0 the target is 0.4, with 2 it is 0.6, and from 5 upward
                        // 0.4 + 0.5 = 0.9 is capped to 0.85.
                        if (effect != null) {
                            // Densidad de la niebla según el amplificador
                            targetAlpha = Math.min(0.85f, 0.4f + (effect.m_19564_() * 0.1f));
                        }

                        // Transición gradual de la opacidad
                        float fadeSpeed = 0.02f;
                        // The opacity moves 0.02 per tick toward the target, so rising from 0 to
                        // 0.4 takes 20 ticks.
                        if (currentAlpha < targetAlpha) {
                            currentAlpha = Math.min(targetAlpha, currentAlpha + fadeSpeed);
                        } else if (currentAlpha > targetAlpha) {
                            currentAlpha = Math.max(0f, currentAlpha - fadeSpeed);
                        }
                    } else {
                        currentAlpha = 0.0f;
                    }
                }
            }

            @SubscribeEvent
            public void onRenderGui(RenderGuiEvent.Post event) {
                if (currentAlpha > 0.01f) {
                    // At currentAlpha 0.4, alphaInt is 102 (0x66) and color is 0x66E6F2FF. At the
                    // 0.85 cap alphaInt is 216, which sets the sign bit, as packed ARGB ints
                    // normally do.
                    int alphaInt = (int)(currentAlpha * 255);
                    int color = (alphaInt << 24) | 0xE6F2FF; // Tono azul muy claro

                    int width = event.getWindow().m_85445_();
                    int height = event.getWindow().m_85446_();

                    // Fills the whole window-sized GUI area with the translucent tint after the
                    // rest of the GUI has been drawn.
                    event.getGuiGraphics().m_280509_(0, 0, width, height, color);
                }
            }

            @SubscribeEvent
            public void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
                // Moves each fog channel toward 0.9, 0.95 and 1.0 by currentAlpha; for example,
                // red 0.5 at alpha 0.4 becomes 0.5 + 0.1 * 0.4... that is, 0.5 + (0.9 - 0.5) * 0.4
                // = 0.66.
                if (currentAlpha > 0.01f) {
                    // Asegurar que el color de la niebla también sea azulado
                    event.setRed(event.getRed() + (0.9f - event.getRed()) * currentAlpha);
                    event.setGreen(event.getGreen() + (0.95f - event.getGreen()) * currentAlpha);
                    event.setBlue(event.getBlue() + (1.0f - event.getBlue()) * currentAlpha);
                }
            }

            @SubscribeEvent
            public void onRenderFog(ViewportEvent.RenderFog event) {
                if (currentAlpha > 0.01f) {
                    event.setFogShape(FogShape.SPHERE);
                    // The sphere shape and a near plane of 0 make the fog start right at the
                    // camera.
                    event.setNearPlaneDistance(0.0f);

                    final float normalFar = event.getFarPlaneDistance();
                    final float targetFar = 6.0f;

                    // Primero obtenemos la instancia de Minecraft
                    Minecraft mc = Minecraft.m_91087_();

                    // While the effect is present, the far plane depends on its m_19564_(). During
                    // the fade-out after it ends, the fixed 6.0 target is used instead.
                    if (mc.f_91074_ != null && mc.f_91074_.m_21023_(INSTANCE)) {
                        // Starts at 6.0 and drops 1.5 per level, with a floor of 1.5: level 0
                        // gives 6.0, level 1 gives 4.5, and level 3 or above gives 1.5.
                        float farPlane = Math.max(1.5f, 6.0f - ((float)mc.f_91074_.m_21124_(INSTANCE).m_19564_() * 1.5f));
                        // Multiplying by 2.5 reaches a full blend at alpha 0.4, the lowest target
                        // while the effect is active. For example, a normal far of 192, farPlane 6
                        // and alpha 0.2 give 0.5, and 192 + (6 - 192) * 0.5 = 99.
                        float adjustedAlpha = Math.min(1.0f, currentAlpha * 2.5f);
                        float blendedFar = normalFar + (farPlane - normalFar) * adjustedAlpha;
                        event.setFarPlaneDistance(blendedFar);
                    } else {
                        float adjustedAlpha = Math.min(1.0f, currentAlpha * 2.5f);
                        float blendedFar = normalFar + (targetFar - normalFar) * adjustedAlpha;
                        event.setFarPlaneDistance(blendedFar);
                    }
                    // Forge applies the changed fog shape and distances only when this event is
                    // cancelled.
                    event.setCanceled(true);
                }
            }
        });

        // isVisibleInInventory and isVisibleInGui return false, which keeps the effect out of the
        // inventory effect list and the HUD icons.
        consumer.accept(new IClientMobEffectExtensions() {
            @Override
            public boolean isVisibleInInventory(MobEffectInstance effect) {
                return false;
            }

            @Override
            public boolean renderInventoryText(MobEffectInstance instance, EffectRenderingInventoryScreen<?> screen,
                                               GuiGraphics guiGraphics, int x, int y, int blitOffset) {
                return false;
            }

            @Override
            public boolean isVisibleInGui(MobEffectInstance effect) {
                return false;
            }
        });
    }
}
