package net.mcreator.emberandicicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GemSocketingHandler {

    /**
     * Builds the anvil result for socketing or removing gems; returning without setting an output
     * leaves vanilla anvil behavior in place.
     */
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (left.m_41619_() || right.m_41619_())
            return;

        // 1. Check for ANY combat-related attributes OR specific ranged/utility items
        boolean hasCombatAttributes = !left.m_41638_(EquipmentSlot.MAINHAND).isEmpty() ||
                !left.m_41638_(EquipmentSlot.CHEST).isEmpty() ||
                !left.m_41638_(EquipmentSlot.FEET).isEmpty() ||
                !left.m_41638_(EquipmentSlot.LEGS).isEmpty() ||
                !left.m_41638_(EquipmentSlot.HEAD).isEmpty() ||
                !left.m_41638_(EquipmentSlot.OFFHAND).isEmpty();

        boolean isSpecialEquipment = left.m_41720_() instanceof BowItem ||
                left.m_41720_() instanceof CrossbowItem ||
                left.m_41720_() instanceof ShieldItem ||
                left.m_41720_() instanceof TridentItem;

        // The item must be unstackable and be valid equipment
        boolean isUniversalEquipment = left.m_41741_() == 1 && (hasCombatAttributes || isSpecialEquipment);

        // Stop if it's not a valid piece of gear
        if (!isUniversalEquipment)
            return;

        // Only the registry path is compared, so an item from another mod with the same path
        // matches too.
        String rightItemName = ForgeRegistries.ITEMS.getKey(right.m_41720_()).m_135815_();

        // 2. Handle the Dissolution Scroll
        CompoundTag leftNbt = left.m_41784_();

        if (rightItemName.equals("dissolution_scroll")) {
            // ONLY allow dissolution if a gem is actually present!
            if (leftNbt.m_128441_("Gem_1") || leftNbt.m_128441_("Gem_2") || leftNbt.m_128441_("Gem_3")) {

                // The copy keeps the left item in the input slot untouched until the player takes
                // the result.
                ItemStack output = left.m_41777_();
                CompoundTag outputNbt = output.m_41784_();
                outputNbt.m_128473_("Gem_1");
                outputNbt.m_128473_("Gem_2");
                outputNbt.m_128473_("Gem_3");

                event.setOutput(output);
                event.setCost(5);
                // One scroll or gem is used from the right stack per operation.
                event.setMaterialCost(1);
            }
            // A scroll on an item without gems returns here with no output, so it never falls
            // through to socketing.
            return;
        }

        // 3. Standard Gem Socketing Logic
        String gemId = getGemIdFromRegistry(rightItemName);
        if (gemId == null)
            return; // Right item is not a recognized gem

        // Find the first free gem slot (3 Gems Max)
        int emptySlot = -1;
        // The first free key is filled, so a gap left in the slots is filled before any later
        // slot.
        for (int i = 1; i <= 3; i++) {
            if (!leftNbt.m_128441_("Gem_" + i)) {
                emptySlot = i;
                break;
            }
        }

        // If all 3 slots are full, prevent socketing!
        if (emptySlot == -1)
            return;

        // Create the new item to display in the anvil UI
        ItemStack output = left.m_41777_();
        // The stored value is the gem ID, not the item name; the other handlers match on these
        // IDs.
        output.m_41784_().m_128359_("Gem_" + emptySlot, gemId);

        event.setOutput(output);
        event.setCost(5);
        event.setMaterialCost(1);
    }

    // Maps a gem item's registry path to its gem ID, or null if the item is not a gem
    private static String getGemIdFromRegistry(String registryName) {
        // The item paths differ from the gem IDs, and the bulwark path is spelled exactly as
        // registered.
        return switch (registryName) {
            case "gemof_wrath" -> "gem_of_wrath";
            case "gemof_relief" -> "gem_of_relief";
            case "gemof_bulwar" -> "gem_of_bulwark";
            case "gemof_vigor" -> "gem_of_vigor";
            case "gemof_lightness" -> "gem_of_lightness";
            case "gemof_acceleration" -> "gem_of_acceleration";
            default -> null; // Not a gem! Ignore it.
        };
    }
}
