package net.mcreator.emberandicicle;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GemSocketingAchievement {

    /**
     * The check runs at the end of the player tick, server side only, because advancement progress
     * is held on the server.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 1. Skip clients, and only run on the server
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_())
            return;

        // 2. Throttle the check: Run only once per second (20 ticks)
        if (event.player.f_19797_ % 20 == 0) {
            Player player = event.player;

            if (player instanceof ServerPlayer serverPlayer) {
                ResourceLocation advancementId = new ResourceLocation("ember_and_icicle", "perfect_socket_advancement");
                // Returns null when no advancement with this ID is loaded, and the whole check is
                // then skipped.
                Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(advancementId);

                if (advancement != null) {
                    AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);

                    // If already finished, skip the inventory scan
                    if (progress.m_8193_())
                        return;

                    // 3. Scan the entire inventory
                    boolean hasGemItem = false;
                    // The scan covers every slot the inventory reports, armor and offhand
                    // included, and stops at the first socketed item.
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);

                        if (!stack.m_41619_() && stack.m_41782_()) {
                            CompoundTag nbt = stack.m_41783_();
                            if (nbt != null) {
                                // Check if it has any of the gem keys
                                if (nbt.m_128441_("Gem_1") || nbt.m_128441_("Gem_2") || nbt.m_128441_("Gem_3")) {
                                    hasGemItem = true;
                                    break; // Found it! Stop scanning the rest of the inventory.
                                }
                            }
                        }
                    }

                    // 4. Grant the advancement if a gem item was found
                    if (hasGemItem) {
                        // The criterion name has to match the one in the advancement's JSON, or
                        // nothing is awarded.
                        serverPlayer.m_8960_().m_135988_(advancement, "perfect_socket_advancement_0");
                    }
                }
            }
        }
    }
}
