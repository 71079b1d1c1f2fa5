/*
 * Defines a beneficial effect that attaches six attribute modifiers, each under a fixed UUID
 * string. Each time m_6742_ is called, it strips MobEffects.f_19605_ from the entity. Three items
 * are listed as cures, and m_6584_ returns true for any input.
 */
package net.mcreator.emberandicicle.potion;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CarnageEffectMobEffect extends MobEffect {
    public CarnageEffectMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -6750208);
        // ADDITION adds the amount to the base value, while MULTIPLY_TOTAL multiplies the final
        // value by 1 plus the amount: 0.5 on f_22281_ turns 10 into 15, and 0.05 turns 10 into
        // 10.5. Each UUID string identifies its modifier, so the strings must stay distinct and
        // unchanged.
        this.m_19472_((Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get(), "fd191b3b-6da5-3822-b436-f19d939aee92", 0.15,
                AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22284_, "66ce0b77-9fa0-3485-81b3-b72452132d87", 2.0,
                AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, "0bdf6b0b-c907-35ae-9454-3dad87dab2a5", 0.5,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22279_, "e3b135cd-47b0-3854-9d36-d8953487f07f", 0.05,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22285_, "d6465b76-62e5-3f42-a159-dc2162884330", 0.1,
                AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22283_, "76d35a8e-3a79-385b-ac27-001e1d781aed", 0.05,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The m_21023_ check skips the removal call when f_19605_ is absent.
        if (entity.m_21023_(MobEffects.f_19605_)) {
            entity.m_21195_(MobEffects.f_19605_);
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> cures = new ArrayList<>();
        // A new list holding three stacks is built on each call.
        cures.add(new ItemStack(Items.f_42455_));
        cures.add(new ItemStack(Items.f_42747_));
        cures.add(new ItemStack(Items.f_42787_));
        return cures;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for any duration and amplifier.
        return true;
    }
}
