/*
 * On each entity joining a level, sets starting base values for two custom attributes,
 * crowd-control resistance and absolute resistance, chosen by the entity's class. Each attribute
 * is handled on its own: the registered attribute is fetched, the entity's instance of it is
 * looked up, and a chain of instanceof checks picks one fixed value, so the first matching branch
 * wins. Entities that match no branch keep whatever base value they already had. Because the event
 * fires every time an entity joins a level, the values are set again each time rather than added
 * up.
 */
package net.mcreator.emberandicicle.procedures;

import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.entity.ISHighspikeatkEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the static handler receives join events without being
 * registered by hand.
 */
@Mod.EventBusSubscriber
public class CCResistanceManagerProcedure {

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();

        // LivingEntity 인지 확인
        if (entity instanceof LivingEntity living) {

            // --- CC 저항 초기 설정 ---
            Attribute ccAttr = EmberAndIcicleModAttributes.CCRESISTANCE.get();
            if (ccAttr != null) {
                // An entity whose attribute map lacks this attribute yields no instance and gets
                // no CC value.
                AttributeInstance ccInstance = living.m_21051_(ccAttr);
                if (ccInstance != null) {
                    if (entity instanceof IronRollerEntity
                            || entity instanceof FireGargoyleEntity
                            || entity instanceof IceSentinelEntity
                            || entity instanceof ISHighspikeatkEntity) {
                        // Highest tier. The wanderer's edge skills scale knockback by (1.5 -
                        // resistance) / 1.5, so 1.5 cancels their knockback entirely.
                        ccInstance.m_22100_(1.5D);
                    } else if (entity instanceof EnderDragon
                            || entity instanceof CryosExecutionerEntity) {
                        // Under that formula, 1.0 leaves about a third of the knockback: (1.5 -
                        // 1.0) / 1.5 ≈ 0.33.
                        ccInstance.m_22100_(1.0D);
                    } else if (entity instanceof EmberEffigyEntity) {
                        // 0.7 leaves (1.5 - 0.7) / 1.5 ≈ 0.53 of the knockback.
                        ccInstance.m_22100_(0.7D);
                    } else if (entity instanceof IronGolem
                            || entity instanceof Ravager
                            || entity instanceof WitherBoss
                            || entity instanceof CryosAutomatonEntity) {
                        // 0.5 leaves about two thirds: (1.5 - 0.5) / 1.5 ≈ 0.67.
                        ccInstance.m_22100_(0.5D);
                    }
                }
            }

            // --- 절대저항 초기 설정 ---
            Attribute trueResistAttr = EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get();
            if (trueResistAttr != null) {
                // Looked up separately from the CC instance, so an entity can have one of the two
                // attributes without the other.
                AttributeInstance trInstance = living.m_21051_(trueResistAttr);
                if (trInstance != null) {
                    // 20점
                    if (entity instanceof IceSentinelEntity
                            || entity instanceof FireGargoyleEntity) {
                        // This chain is independent of the CC chain above, so FireGargoyleEntity
                        // and IceSentinelEntity get both 1.5 CC resistance and 20 here.
                        trInstance.m_22100_(20.0D);
                    }
                    // 10점
                    else if (entity instanceof EmberEffigyEntity
                            || entity instanceof FlameImpEntity
                            || entity instanceof IronRollerEntity
                            || entity instanceof CryoAerialWatcherEntity
                            || entity instanceof CryosAutomatonEntity
                            || entity instanceof CryosExecutionerEntity) {
                        // IronRollerEntity, CryosAutomatonEntity and CryosExecutionerEntity also
                        // appear in the CC chain; each of their two values comes from its own
                        // branch.
                        trInstance.m_22100_(10.0D);
                    }
                }
            }
        }
    }
}
