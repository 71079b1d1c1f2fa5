/*
 * Gives bonuses for wearing pieces of the Wanderer armor set and also grants a timed damage
 * immunity. Three handlers share the piece count: fall distance shrinks by 25% per piece, item use
 * time drops by 10% only with all four pieces, and movement speed rises by 5% per piece through a
 * fixed-UUID modifier that is rebuilt every server tick. A fourth handler cancels all damage to a
 * player while the level's game time is below the wind_iframe_end value in that player's
 * persistent data. That value is only read here.
 */
package net.mcreator.emberandicicle.procedures;

import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WandererFallMitigationProcedure {

    // 속도 버프를 위한 고유 UUID
    private static final UUID WANDERER_SPEED_UUID = UUID.fromString("b2c3d4e5-f678-9012-3456-789abcdef012");

    /**
     * 플레이어가 착용한 Wanderer 갑옷의 개수를 확인하는 함수
     */
    private static int countWandererPieces(Player player) {
        // Each armour slot is compared by item identity with its registered piece, so the result
        // runs from 0 to 4.
        int count = 0;
        if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get()) count++;
        if (player.m_6844_(EquipmentSlot.CHEST).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get()) count++;
        if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get()) count++;
        if (player.m_6844_(EquipmentSlot.FEET).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()) count++;
        return count;
    }

    /**
     * 0. 바람 피격 무적
     */
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            long currentTime = player.m_9236_().m_46467_();
            // A missing key reads as 0, and game time is never below 0, so a player with no stored
            // value is never immune.
            long iframeEnd = player.getPersistentData().m_128454_("wind_iframe_end");

            // 무적 상태라면 대미지를 취소
            if (currentTime < iframeEnd) {
                // Cancelling drops the hurt whatever the damage source.
                event.setCanceled(true);
            }
        }
    }

    /**
     * 1. 추락 거리 감소 로직
     */
    @SubscribeEvent
    public static void onEntityFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            int pieces = countWandererPieces(player);
            if (pieces > 0) {
                // 개수에 따라 감소율 적용
                float reductionMultiplier = 1.0f - (pieces * 0.25f);
                // The multiplier is 1 - 0.25 × pieces. Two pieces halve a 10-block fall to 5, and
                // four pieces make every fall distance 0.
                float finalDistance = event.getDistance() * reductionMultiplier;
                event.setDistance(finalDistance);
            }
        }
    }

    /**
     * 2. 사용 속도 10% 증가 로직 (아이템 사용 시작 시 발동)
     */
    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (event.getEntity() instanceof Player player) {
            // 4개 모두 착용 시에만 적용
            if (countWandererPieces(player) == 4) {
                // 전체 사용 속도 배율 적용
                int newDuration = (int) (event.getDuration() * 0.90f);
                // The cast truncates: a 32-tick use gives 28.8, which becomes 28.
                event.setDuration(newDuration);
            }
        }
    }

    /**
     * 3. 이동 속도 조각당 5% 증가 로직 (플레이어 틱마다 갱신)
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END phase and server side only, so the modifier is rebuilt once per tick on the side
        // that owns the player's state.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
            if (speedAttr != null) {
                // The old modifier is removed first because a second modifier with the same UUID
                // would be rejected. Removing it also drops the bonus as soon as pieces are taken
                // off.
                if (speedAttr.m_22111_(WANDERER_SPEED_UUID) != null) {
                    speedAttr.m_22120_(WANDERER_SPEED_UUID);
                }

                int pieces = countWandererPieces(player);
                if (pieces > 0) {
                    // 조각 1개당 5%만 더함 (4조각 풀셋 = 총 20% 증가)
                    double speedBonus = pieces * 0.05;

                    // MULTIPLY_TOTAL scales the final speed by 1 + bonus, so four pieces give 1.2
                    // times the speed.
                    speedAttr.m_22118_(new AttributeModifier(
                            WANDERER_SPEED_UUID,
                            "WandererArmor_Speed",
                            speedBonus,
                            AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
            }
        }
    }
}
