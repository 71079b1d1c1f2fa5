/*
 * While an entity carries CARNAGE_EFFECT and m_5776_() is false for its level, all its healing is
 * blocked and one kind of incoming mob effect is refused. Entities without the effect are
 * untouched.
 */
package net.mcreator.emberandicicle.events;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CarnageEventHandler {

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || entity.m_9236_().m_5776_() || !entity.m_21023_(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get())) {
            return;
        }
        // Cancelling stops the heal, and the amount is also set to 0 for any listener that still
        // reads it.
        event.setCanceled(true);
        event.setAmount(0);
    }

    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();
        if (entity == null || entity.m_9236_().m_5776_() || !entity.m_21023_(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get())) {
            return;
        }
        MobEffectInstance incomingEffect = event.getEffectInstance();
        // Only an effect whose m_19544_() is MobEffects.f_19605_ is denied; every other effect
        // keeps its result unchanged.
        if (incomingEffect.m_19544_() == MobEffects.f_19605_) {
            event.setResult(Event.Result.DENY);
        }
    }
}
