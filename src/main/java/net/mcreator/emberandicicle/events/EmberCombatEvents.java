/*
 * Ties combat rules to the IceSentinelEntity and FireGargoyleEntity bosses. On the mod bus it lets
 * the Epic Fight compatibility code adjust attributes when that mod is loaded. On the Forge bus it
 * stuns players those bosses hit and drops attacks on a boss that come within 10 ticks of the last
 * one it accepted. It also caps each hit on a boss at a tenth of that boss's m_21233_() value.
 */
package net.mcreator.emberandicicle.events;

import net.mcreator.emberandicicle.compat.EpicFightCompat;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

public class EmberCombatEvents {
    /**
     * Registered under "ember_and_icicle", the mod id the other handlers use too.
     */
    @Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeModify(EntityAttributeModificationEvent event) {
            // The compat class is only reached when epicfight is present, which keeps every call
            // into that mod behind the load check.
            if (ModList.get().isLoaded("epicfight")) {
                EpicFightCompat.modifyBossAttributes(event);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onBossAttack(LivingAttackEvent event) {
            // Only a source whose m_7639_() is one of the two bosses triggers the stun; players
            // hit by anything else are left alone.
            if (event.getEntity() instanceof Player player && event.getSource().m_7639_() != null) {
                Entity attacker = event.getSource().m_7639_();
                
                // Стан, если бьет конкретно наш Сентинел или Гаргулий
                if (attacker instanceof IceSentinelEntity || attacker instanceof FireGargoyleEntity) {
                    if (ModList.get().isLoaded("epicfight")) {
                        EpicFightCompat.applyBossStun(player, 9999.0F);
                    }
                }
            }
        }

        /**
         * HIGHEST priority lets the cancel happen before lower-priority listeners handle the
         * attack.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onBossTargeted(LivingAttackEvent event) {
            if (event.getEntity() instanceof IceSentinelEntity || event.getEntity() instanceof FireGargoyleEntity) {
                long currentTime = event.getEntity().m_9236_().m_46467_();
                long lastHitTime = event.getEntity().getPersistentData().m_128454_("EmberAntiSpam");

                // Игнорируем удары чаще чем раз в 10 тиков (0.5 сек)
                if (currentTime - lastHitTime < 10 && lastHitTime != 0) {
                    event.setCanceled(true);
                    return;
                }

                event.getEntity().getPersistentData().m_128356_("EmberAntiSpam", currentTime);
            }
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onBossTakeDamage(LivingDamageEvent event) {
            if (event.getEntity() instanceof IceSentinelEntity || event.getEntity() instanceof FireGargoyleEntity) {
                // LOWEST priority runs after normal-priority listeners such as
                // DamageMitigationEvents.onLivingDamage, so the cap applies to the amount left
                // after those reductions. With m_21233_() at 500, no single hit exceeds 50.
                float maxDamageAllowed = event.getEntity().m_21233_() * 0.1f;

                if (event.getAmount() > maxDamageAllowed) {
                    event.setAmount(maxDamageAllowed);
                }
            }
        }
    }
}
