/*
 * Reduces damage in stages. First a general resistance attribute applies, then, depending on the
 * damage type's name, one of two elemental armour attributes. Each stage multiplies the running
 * amount, so the reductions compound rather than add, and the final amount is written back to the
 * event.
 */
package net.mcreator.emberandicicle.events;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DamageMitigationEvents {
	@SubscribeEvent
	public static void onLivingDamage(LivingDamageEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().m_5776_())
			return;
		float currentDamage = event.getAmount();
		if (currentDamage <= 0)
			return;
		AttributeInstance absoluteResistAttr = entity.m_21051_(EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get());
		// Resistance is capped at 80, so at least a fifth of the damage remains: 10 damage with
		// resistance 30 becomes 7, and with resistance 100 it becomes 2.
		if (absoluteResistAttr != null && absoluteResistAttr.m_22135_() > 0.0) {
			double cappedAbs = Math.min(absoluteResistAttr.m_22135_(), 80.0);
			float damageMultiplier = (float) (1.0 - (cappedAbs / 100.0));
			currentDamage = Math.max(0.0f, currentDamage * damageMultiplier);
		}
		// An amount already reduced to zero is set and returned straight away, skipping the type
		// checks.
		if (currentDamage <= 0) {
			event.setAmount(0);
			return;
		}
		// The name comes from the damage type's key, or is empty when there is none; only exact
		// matches against the lists below change the amount.
		String damageType = event.getSource().m_269150_().m_203543_().map(key -> key.m_135782_().m_135815_()).orElse("");
		// Freeze-type damage is reduced by FIRE_ARMOR, capped at 50. Continuing the example, 2
		// damage with fire armour 50 becomes 1.
		if (damageType.equals("cryo_damage") || damageType.equals("freeze") || damageType.equals("player_hurt_freeze")) {
			AttributeInstance fireArmorAttr = entity.m_21051_(EmberAndIcicleModAttributes.FIRE_ARMOR.get());
			if (fireArmorAttr != null && fireArmorAttr.m_22135_() > 0.0) {
				double cappedFireArmor = Math.min(fireArmorAttr.m_22135_(), 50.0);
				float damageMultiplier = (float) (1.0 - (cappedFireArmor / 100.0));
				currentDamage = Math.max(0.0f, currentDamage * damageMultiplier);
			}
		}
		// Fire-type damage is reduced by ICE_ARMOR with the same cap of 50. The two name lists
		// share no entry, so at most one elemental reduction applies.
		if (damageType.equals("eternal_flame_damage") || damageType.equals("in_fire") || damageType.equals("on_fire")
				|| damageType.equals("lava") || damageType.equals("hot_floor") || damageType.equals("fireball")
				|| damageType.equals("unattributed_fireball")) {
			AttributeInstance iceArmorAttr = entity.m_21051_(EmberAndIcicleModAttributes.ICE_ARMOR.get());
			if (iceArmorAttr != null && iceArmorAttr.m_22135_() > 0.0) {
				double cappedIceArmor = Math.min(iceArmorAttr.m_22135_(), 50.0);
				float damageMultiplier = (float) (1.0 - (cappedIceArmor / 100.0));
				currentDamage = Math.max(0.0f, currentDamage * damageMultiplier);
			}
		}
		event.setAmount(currentDamage);
	}
}
