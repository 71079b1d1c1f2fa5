/*
 * Appends a Socketed Gems section to an item's tooltip on the client, with one colored line for
 * each gem ID stored under Gem_1 to Gem_3. The spacer and heading are added once, just before the
 * first gem key found, so items without gems get no extra lines. Gem lines follow slot order. A
 * key holding an unknown ID still triggers the heading but adds no gem line.
 */
package net.mcreator.emberandicicle;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class GemTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        if (stack.m_41782_()) { // If the item has NBT data
            CompoundTag nbt = stack.m_41783_();
            // This flag stops the spacer and heading from being added again for the second and
            // third gems.
            boolean hasHeader = false;

            // Loop through the 3 gem slots
            for (int i = 1; i <= 3; i++) {
                // Each index is checked on its own, so a gap between slots is skipped instead of
                // ending the loop.
                if (nbt != null && nbt.m_128441_("Gem_" + i)) {

                    // Add a header before the first gem is found
                    if (!hasHeader) {
                        tooltip.add(Component.m_237113_(" ")); // Visual spacing
                        tooltip.add(Component.m_237113_("Socketed Gems:").m_130940_(ChatFormatting.DARK_PURPLE));
                        hasHeader = true;
                    }

                    String gemId = nbt.m_128461_("Gem_" + i);
                    // This stays null for any ID that has no case below, and the check at the end
                    // uses that to drop the line.
                    Component gemText = null;

                    // Translate the NBT string into readable, colored text
                    switch (gemId) {
                        // The percentages in these strings are fixed text and are not read from
                        // any modifier amount.
                        case "gem_of_wrath" ->
                            gemText = Component.m_237113_(" ♦ Gem of Wrath (+3% Damage)").m_130940_(ChatFormatting.DARK_RED);
                        case "gem_of_relief" ->
                            gemText = Component.m_237113_(" ♦ Gem of Relief (+3% Healing)").m_130940_(ChatFormatting.GREEN);
                        case "gem_of_bulwark" ->
                            gemText = Component.m_237113_(" ♦ Gem of Bulwark (+3% Defense)").m_130940_(ChatFormatting.GRAY);
                        case "gem_of_vigor" ->
                            gemText = Component.m_237113_(" ♦ Gem of Vigor (+5% Max Health)").m_130940_(ChatFormatting.RED);
                        case "gem_of_lightness" ->
                            gemText = Component.m_237113_(" ♦ Gem of Lightness (+3% Attack Speed)").m_130940_(ChatFormatting.YELLOW);
                        case "gem_of_acceleration" ->
                            gemText = Component.m_237113_(" ♦ Gem of Acceleration (+3% Speed)").m_130940_(ChatFormatting.AQUA);
                    }

                    // Without this check, an unknown gem ID would add a null entry to the tooltip
                    // list.
                    if (gemText != null) {
                        tooltip.add(gemText);
                    }
                }
            }
        }
    }
}
