/*
 * Runs the same countdown as CryoTagDamageHandler, but for the EternalFlameTagDuration and
 * EternalFlameTagAmplifier persistent-data keys, and deals 1.0 damage of the ember_and_icicle
 * eternal_flame_damage type. The interval is 40 ticks shifted right by the amplifier and clamped
 * to at least 1. The name eternal_flame_damage also appears in the fire list of
 * DamageMitigationEvents.
 */
package net.mcreator.emberandicicle.events;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EternalFlameTagDamageHandler {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return;

        int duration = entity.getPersistentData().m_128451_("EternalFlameTagDuration");
        if (duration > 0) {
            int amplifier = entity.getPersistentData().m_128451_("EternalFlameTagAmplifier");
            // Decrementing before the damage check means the counter still falls on ticks where
            // the hit fails and is swallowed by the catch.
            entity.getPersistentData().m_128405_("EternalFlameTagDuration", duration - 1);

            int tickInterval = 40 >> amplifier;
            if (tickInterval <= 0) tickInterval = 1;

            // With amplifier 1 the interval is 20, so a duration of 60 deals hits when the
            // pre-decrement value reads 60, 40 and 20: three hits in total.
            if (duration % tickInterval == 0) {
                try {
                    ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(
                            Registries.f_268580_,
                            new ResourceLocation("ember_and_icicle", "eternal_flame_damage")
                    );
                    
                    DamageSource eternalFlameDamage = new DamageSource(
                            entity.m_9236_().m_9598_()
                                    .m_175515_(Registries.f_268580_)
                                    .m_246971_(damageTypeKey)
                    );

                    entity.m_6469_(eternalFlameDamage, 1.0F);
                } catch (Exception e) {}
            }
        }
    }
}
