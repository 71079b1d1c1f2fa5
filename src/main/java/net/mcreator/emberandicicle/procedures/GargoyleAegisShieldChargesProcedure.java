/*
 * Counts successful shield blocks made with one specific shield item and stores up to ten charges
 * in that item stack's NBT. When a player blocks while using an item with the matching registry
 * ID, the count goes up by one and a sound plays. At ten charges the count stays put and no sound
 * plays. Either way, a charge_timer tag on the stack is reset to 100.
 */
package net.mcreator.emberandicicle.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GargoyleAegisShieldChargesProcedure {

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        // 1. 블로킹하는 개체(방패 든 사람) 가져오기
        LivingEntity entity = event.getEntity();

        // 2. 그 개체가 플레이어인지 확인
        if (entity instanceof Player player) {

            // 3. 개체가 '현재 사용 중인' 아이템 가져오기
            ItemStack activeStack = player.m_21211_();

            // 4. 아이템이 비어있지 않고 Registry ID가 'ember_and_icicle:molten_gargoyle_aegis' 인지 확인
            if (activeStack != null && !activeStack.m_41619_()) {
                String itemName = ForgeRegistries.ITEMS.getKey(activeStack.m_41720_()).toString();

                // Exact string match on namespace and path, so any other shield, even a modded
                // variant, is ignored.
                if (itemName.equals("ember_and_icicle:molten_gargoyle_aegis")) {

                    // 5. 조건 충족! 중첩(Charge) 증가 로직 실행
                    CompoundTag nbt = activeStack.m_41784_();
                    // The tag is created on the stack if it is missing, and a missing key reads as
                    // 0, so the first block stores 1.
                    int charges = nbt.m_128451_("shield_charges");

                    if (charges < 10) {
                        nbt.m_128405_("shield_charges", charges + 1);

                        // 방패 막기 성공 사운드 재생
                        SoundEvent customSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "fgshieldblock"));

                        if (customSound != null) {
                            // With a null player argument, every nearby player hears the sound,
                            // the blocker included.
                            player.m_9236_().m_5594_(null, player.m_20183_(), customSound, SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                    }
                    // Runs on every matching block, including when charges are already capped at
                    // 10.
                    nbt.m_128405_("charge_timer", 100); // 딜레이 초기화
                }
            }
        }
    }

    public static void execute() {
    }
}
