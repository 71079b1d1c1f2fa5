/*
 * Defines a neutral effect that lowers seven attributes, including Forge swim speed and entity
 * gravity, with negative MULTIPLY_TOTAL modifiers. Through m_6742_ it deals 1.0 damage of the
 * ember_and_icicle:cryo_damage type. m_6584_ returns true at an interval that halves with each
 * amplifier level, and one item is listed as the cure.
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
import net.minecraftforge.common.ForgeMod;

public class CryoEffectMobEffect extends MobEffect {
	public CryoEffectMobEffect() {
		super(MobEffectCategory.NEUTRAL, -3342337);
		// A negative MULTIPLY_TOTAL amount multiplies the final value by 1 plus the amount: -0.15
		// keeps 85 percent, and -0.02 on f_22284_ turns 10 into 9.8.
		this.m_19472_((Attribute) EmberAndIcicleModAttributes.CCRESISTANCE.get(), "fc4e5b69-e462-39d8-b14c-0605fb3effec", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_(Attributes.f_22280_, "55629f0c-7c57-3c0d-9e71-27f4703ece1e", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_(Attributes.f_22283_, "f5438b48-eb0c-3dc1-881a-81bf45e9edbb", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_(Attributes.f_22279_, "039f7c7f-9d62-3603-8ae5-4e11ea1b0a5a", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_(Attributes.f_22284_, "dc446845-136b-3868-88f5-a472009b9fc2", -0.02, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_((Attribute) ForgeMod.SWIM_SPEED.get(), "f6676439-0f8c-3e7b-a9bb-0e77ecf92a23", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.m_19472_((Attribute) ForgeMod.ENTITY_GRAVITY.get(), "2f0fb8c7-b219-38e8-af98-93036921d2d2", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Damage is applied only when m_5776_ reports false for the entity's level.
		if (!entity.m_9236_().m_5776_()) {
			// Any exception thrown while resolving the damage type key or inside m_6469_ is caught
			// and printed to standard output, so the method returns without dealing damage.
			try {
				ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage"));

				DamageSource source = new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey));

				entity.m_6469_(source, 1.0F);
			} catch (Exception e) {
				System.out.println("Error aplicando daño cryo: " + e.getMessage());
			}
		}
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {

		// For levels 0 to 5 the interval is 40, 20, 10, 5, 2 and 1, and from level 6 it is 0. A
		// zero interval would make % divide by zero, so that case returns true. Java uses only the
		// low five bits of the shift count, so amplifier 32 gives 40 again.
		int tickInterval = 40 >> amplifier;
		if (tickInterval > 0) {
			// With amplifier 1 the interval is 20, so this is true at duration 40, 20 and 0.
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
