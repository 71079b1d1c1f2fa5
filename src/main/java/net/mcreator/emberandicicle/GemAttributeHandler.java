/*
 * Adds gem bonuses to an item's attribute modifiers while the game computes that item's attributes
 * for one equipment slot. It reads up to three NBT string entries, Gem_1 to Gem_3, which the anvil
 * socketing handler writes. Each recognized gem ID becomes a MULTIPLY_BASE modifier whose UUID is
 * derived from the slot, the gem index and the ID, and that modifier is added to the event. The
 * handler only reads the stack's NBT and never writes to it.
 */
package net.mcreator.emberandicicle;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GemAttributeHandler {

    @SubscribeEvent
    public static void onAttributeCalculate(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        EquipmentSlot targetSlot = event.getSlotType();

        // Ask the game what slot this item is actually equipped to
        EquipmentSlot intendedSlot = LivingEntity.m_147233_(stack);

        // Only inject if the current calculation matches the intended slot
        if (targetSlot == intendedSlot && stack.m_41782_()) {
            CompoundTag nbt = stack.m_41783_();
            if (nbt != null) {
                // Indices 1 to 3 match the key names the socketing handler writes. A missing key
                // only skips that index, so an item with Gem_1 and Gem_3 but no Gem_2 still gets
                // both of its modifiers.
                for (int i = 1; i <= 3; i++) {
                    if (nbt.m_128441_("Gem_" + i)) {
                        String gemId = nbt.m_128461_("Gem_" + i);

                        // The UUID is derived from the slot name, the gem slot index and the gem ID,
                        // so each gem in each equipment slot gets its own stable modifier UUID.
                        String uuidString = targetSlot.m_20751_() + "_gemslot_" + i + "_" + gemId;
                        // The same slot, index and gem always give the same UUID on every
                        // calculation. Two identical gems at different indices still get different
                        // UUIDs, because i is part of the name.
                        UUID dynamicUUID = UUID.nameUUIDFromBytes(uuidString.getBytes());

                        // Gem IDs without a case here, such as gem_of_wrath and gem_of_relief, add
                        // no attribute modifier. GemCombatEvents applies those two through its
                        // heal and hurt events.
                        switch (gemId) {
                            case "gem_of_bulwark":
                                // MULTIPLY_BASE adds the amount times the attribute's base value,
                                // so a base of 20 with 0.03 adds 0.6.
                                event.addModifier(Attributes.f_22284_,
                                        new net.minecraft.world.entity.ai.attributes.AttributeModifier(dynamicUUID, "Gem Bulwark", 0.03, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_BASE));
                                break;
                            case "gem_of_vigor":
                                // The larger 0.05 amount adds 1.0 on a base of 20.
                                event.addModifier(Attributes.f_22276_,
                                        new net.minecraft.world.entity.ai.attributes.AttributeModifier(dynamicUUID, "Gem Vigor", 0.05, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_BASE));
                                break;
                            case "gem_of_lightness":
                                event.addModifier(Attributes.f_22283_,
                                        new net.minecraft.world.entity.ai.attributes.AttributeModifier(dynamicUUID, "Gem Lightness", 0.03, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_BASE));
                                break;
                            case "gem_of_acceleration":
                                event.addModifier(Attributes.f_22279_,
                                        new net.minecraft.world.entity.ai.attributes.AttributeModifier(dynamicUUID, "Gem Acceleration", 0.03, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_BASE));
                                break;
                        }
                    }
                }
            }
        }
    }
}
