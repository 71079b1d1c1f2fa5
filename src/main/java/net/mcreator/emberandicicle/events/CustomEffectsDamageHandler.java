/*
 * Limits every hit from the mod's eternal-flame and cryo damage types to exactly 1 point. It does
 * this by matching the damage source's type against each type's registry key during Forge's
 * living-damage event.
 */
package net.mcreator.emberandicicle.events;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CustomEffectsDamageHandler {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // FIRE DAMAGE
        if (event.getSource().m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage")))) {
            // This sets the amount rather than capping it, so a 0.5 hit becomes 1 and a 20 hit
            // also becomes 1.
            event.setAmount((float) 1);
        }

        // ICE DAMAGE
        if (event.getSource().m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage")))) {
            // The two checks are independent, but setting the same value twice gives the same
            // result.
            event.setAmount((float) 1);
        }
    }
}
