/*
 * Applies a repeating, tick-based damage status kept as two integers in each living entity's
 * persistent data, CryoTagDuration and CryoTagAmplifier. Each tick with a positive duration counts
 * it down by one. On ticks spaced by the amplifier, the handler also deals 1.0 damage of the
 * ember_and_icicle cryo_damage type. Whatever writes those keys controls the status; this handler
 * only reads them and decrements the duration.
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
public class CryoTagDamageHandler {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return;

        int duration = entity.getPersistentData().m_128451_("CryoTagDuration");
        if (duration > 0) {
            int amplifier = entity.getPersistentData().m_128451_("CryoTagAmplifier");
            // The modulo test below uses the value read before this decrement, so a duration of 40
            // at amplifier 0 deals a hit on that first tick.
            entity.getPersistentData().m_128405_("CryoTagDuration", duration - 1);

            // Damage interval of 40 ticks, halved per amplifier level
            int tickInterval = 40 >> amplifier;
            // Amplifier 1 gives 20 and 2 gives 10. Amplifier 6 shifts down to 0, which is clamped
            // here so that damage lands every tick.
            if (tickInterval <= 0) tickInterval = 1;

            if (duration % tickInterval == 0) {
                // Safety wrap for damage logic
                try {
                    // The damage type is looked up in the level's registry each time a hit lands.
                    // If the lookup or the hit fails, the failure is caught and that hit is
                    // skipped, while the countdown above has already moved on.
                    ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(
                            Registries.f_268580_,
                            new ResourceLocation("ember_and_icicle", "cryo_damage")
                    );
                    
                    DamageSource cryoDamageSource = new DamageSource(
                            entity.m_9236_().m_9598_()
                                    .m_175515_(Registries.f_268580_)
                                    .m_246971_(damageTypeKey)
                    );

                    entity.m_6469_(cryoDamageSource, 1.0F);
                } catch (Exception e) {}
            }
        }
    }
}
