/*
 * When a player earns "ember_and_icicle:incontactwiththearcane", every other online player is
 * awarded each remaining criterion of that advancement in their own progress. Other advancements,
 * events where m_5776_ holds on the level, and a null server return early.
 */
package net.mcreator.emberandicicle;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ember_and_icicle")
public class SharedAdvancementHandler {

    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof ServerPlayer originalPlayer)) return;

        Advancement advancement = event.getAdvancement();

        if (!advancement.m_138327_().toString().equals("ember_and_icicle:incontactwiththearcane")) {
            return;
        }

        MinecraftServer server = originalPlayer.m_20194_();
        if (server == null) return;

        // The earner is skipped, and a player whose progress reports m_8193_ is left alone, so
        // awards made here that fire this event again for the recipient stop once everyone is
        // done.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player == originalPlayer) continue;

            AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
            if (!progress.m_8193_()) {
                for (String criterion : progress.m_8219_()) {
                    player.m_8960_().m_135988_(advancement, criterion);
                }
            }
        }
    }
}
