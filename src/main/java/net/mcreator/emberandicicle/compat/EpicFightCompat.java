/*
 * Bridges this mod's two bosses to the Epic Fight mod without a compile-time dependency on it.
 * modifyBossAttributes looks up three Epic Fight attributes by registry name. Only when all three
 * are found does it add fixed values for them to the Ice Sentinel and Fire Gargoyle entity types.
 * applyBossStun reaches Epic Fight's player patch through reflection and drains a share of the
 * victim's current stamina, swallowing any failure on the way.
 */
package net.mcreator.emberandicicle.compat;

import java.lang.reflect.Method;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EpicFightCompat {
    public static void modifyBossAttributes(EntityAttributeModificationEvent event) {
        Attribute stunArmor = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("epicfight", "stun_armor"));
        Attribute impact = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("epicfight", "impact"));
        Attribute armorNegation = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("epicfight", "armor_negation"));

        // If any of the three lookups comes back null, none of the six additions are made, so a
        // partial set of attributes is never applied.
        if (stunArmor != null && impact != null && armorNegation != null) {
            // Atribuțiile pentru Ice Sentinel
            event.add((EntityType) EmberAndIcicleModEntities.ICE_SENTINEL.get(), stunArmor, 999.0D);
            event.add((EntityType) EmberAndIcicleModEntities.ICE_SENTINEL.get(), impact, 250.0D);
            event.add((EntityType) EmberAndIcicleModEntities.ICE_SENTINEL.get(), armorNegation, 50.0D);

            event.add((EntityType) EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), stunArmor, 999.0D);
            event.add((EntityType) EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), impact, 250.0D);
            event.add((EntityType) EmberAndIcicleModEntities.FIRE_GARGOYLE.get(), armorNegation, 50.0D);
        }
    }

    /**
     * staminaDamage is a percentage of current stamina, not a flat amount. With 20 stamina and
     * staminaDamage 25, the drain is 20 * 0.25 = 5, leaving 15. Values above 100 would go
     * negative, which Math.max clamps to 0.
     */
    public static void applyBossStun(Player victim, float staminaDamage) {
        try {
            Class<?> efCapabilitiesClass = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities");
            Class<?> playerPatchClass = Class.forName("yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch");

            Method getPatchMethod = efCapabilitiesClass.getMethod("getEntityPatch", Entity.class, Class.class);
            // getEntityPatch is invoked statically, hence the null receiver. A null result leaves
            // the player unchanged.
            Object playerPatch = getPatchMethod.invoke(null, victim, playerPatchClass);

            if (playerPatch != null) {
                Method getStaminaMethod = playerPatchClass.getMethod("getStamina");
                Method setStaminaMethod = playerPatchClass.getMethod("setStamina", float.class);

                float currentStamina = (float) getStaminaMethod.invoke(playerPatch);

                // Stamina already at zero is left as is, so no write is made.
                if (currentStamina > 0) {
                    float staminaToDrain = currentStamina * (staminaDamage / 100.0f);
                    float newStamina = Math.max(0, currentStamina - staminaToDrain);
                    setStaminaMethod.invoke(playerPatch, newStamina);
                }
            }
        } catch (Exception ignored) {
            // Epic Fight lipsește sau API-ul prin reflecție nu este disponibil
        }
    }
}
