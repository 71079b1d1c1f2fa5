package net.mcreator.emberandicicle;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Scales healing, damage and item use by how many matching gems the entity has across everything
 * it wears or holds.
 */
@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GemCombatEvents {

    // --- 3% Healing Received ---
    @SubscribeEvent
    public static void onEntityHeal(LivingHealEvent event) {
        LivingEntity player = event.getEntity();
        int reliefCount = getGemCount(player, "gem_of_relief");

        if (reliefCount > 0) {
            // Multiplier grows by 3% per socketed relief gem
            float multiplier = 1.0f + (0.03f * reliefCount);
            // Two relief gems give 1.06, so healing of 10 becomes 10.6.
            event.setAmount(event.getAmount() * multiplier);
        }
    }

    // --- 3% Damage Dealt ---
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        // Only damage whose causing entity is living is scaled; other sources pass through
        // unchanged.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            int wrathCount = getGemCount(attacker, "gem_of_wrath");

            if (wrathCount > 0) {
                // Multiplier grows by 3% per socketed wrath gem
                float multiplier = 1.0f + (0.03f * wrathCount);
                // Gems stack linearly rather than compounding: three wrath gems give 1.09, not
                // 1.03 cubed.
                event.setAmount(event.getAmount() * multiplier);
            }
        }
    }

    // --- Faster Item Use / Charge-Up ---
    @SubscribeEvent
    public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        LivingEntity player = event.getEntity();
        int lightnessCount = getGemCount(player, "gem_of_lightness");

        if (lightnessCount > 0) {
            // Each lightness gem gives a 5% chance per tick to consume an extra tick of use time
            float bonusSpeed = 0.05F * lightnessCount;

            // Twenty lightness gems would push the chance to 1.0, making every tick count twice.
            // The last tick is never taken, so the use still completes.
            if (player.m_217043_().m_188501_() < bonusSpeed && event.getDuration() > 1) {
                // Fast-forward by subtracting 1 tick from the vanilla countdown
                event.setDuration(event.getDuration() - 1);
            }
        }
    }

    // --- Helper Method to Count Gems ---
    private static int getGemCount(LivingEntity entity, String gemId) {
        // A gem counts once for every gem slot it fills on every item, so duplicates add up.
        int count = 0;

        // Scan both armor and holding items
        for (ItemStack stack : entity.m_6168_()) count += countGemsInStack(stack, gemId);
        for (ItemStack stack : entity.m_6167_()) count += countGemsInStack(stack, gemId);

        return count;
    }

    /**
     * Returns 0 to 3 for one stack; empty stacks or stacks without a tag count as 0.
     */
    private static int countGemsInStack(ItemStack stack, String gemId) {
        int count = 0;
        if (stack.m_41782_()) { // If the item has NBT data
            for (int i = 1; i <= 3; i++) {
                if (stack.m_41783_().m_128441_("Gem_" + i) && stack.m_41783_().m_128461_("Gem_" + i).equals(gemId)) {
                    count++;
                }
            }
        }
        return count;
    }
}
