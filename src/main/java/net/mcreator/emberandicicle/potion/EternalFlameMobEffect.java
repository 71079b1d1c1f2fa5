/*
 * Defines a neutral effect that lowers three attributes with negative MULTIPLY_TOTAL modifiers.
 * Through m_6742_ it deals 1.0 damage of the ember_and_icicle:eternal_flame_damage type. The
 * damage runs at an interval that halves with each amplifier level, as in the cryo effect, and one
 * item is listed as the cure.
 */
package net.mcreator.emberandicicle.potion;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EternalFlameMobEffect extends MobEffect {
    public EternalFlameMobEffect() {
        super(MobEffectCategory.NEUTRAL, -65536);
        this.m_19472_(Attributes.f_22284_, "3b6d142e-8054-347e-b933-e9e9dfe72b6f", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // -0.2 on f_22281_ multiplies the final value by 0.8, so 10 becomes 8.
        this.m_19472_(Attributes.f_22281_, "b7757a26-a837-38b9-a2d8-6d72b8a8f793", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_((Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get(), "a84b2e10-859b-3a8b-8489-07b77eb1fd6c", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Damage is applied only when m_5776_ reports false for the entity's level.
        if (!entity.m_9236_().m_5776_()) {
            // If resolving the damage type fails or m_6469_ throws, only the message is printed,
            // and no damage is dealt on that call.
            try {
                ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage"));

                DamageSource source = new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey));

                entity.m_6469_(source, 1.0F);
            } catch (Exception e) {
                System.out.println("Error aplicando daño: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The interval is 40 at level 0, 20 at level 1 and 0 from level 6 on. The zero case
        // returns true instead of dividing by zero.
        int tickInterval = 40 >> amplifier;
        if (tickInterval > 0) {
            return duration % tickInterval == 0;
        }
        return true;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> cures = new ArrayList<>();
        // The cure list is rebuilt with a single stack on each call.
        cures.add(new ItemStack(Items.f_42747_));
        return cures;
    }
}
