/*
 * An item that stores an Ember Statue in its stack tag and releases it on use. On the server, a
 * use creates a statue, loads any saved "StatueData", places it in front of the player, and spawns
 * it only if the player owns it. It then marks the stack empty and grants an advancement. A
 * client-only item property, is_empty, reads the same "HasStatueInside" flag, so the item's model
 * can tell full from empty.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class SummonEmberStatueItem extends Item {
	public SummonEmberStatueItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.summon_ember_statue.description_0"));
		list.add(Component.m_237115_("item.ember_and_icicle.summon_ember_statue.description_1"));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// A stack without the flag is treated as full on first use, because the key is written as
		// true before it is read below.
		CompoundTag nbt = itemstack.m_41784_();
		if (!nbt.m_128441_("HasStatueInside")) {
			nbt.m_128379_("HasStatueInside", true);
		}
		if (nbt.m_128471_("HasStatueInside")) {
			if (!level.f_46443_) {
				EmberStatueEntity statue = EmberAndIcicleModEntities.EMBER_STATUE.get().m_20615_(level);
				if (statue != null) {
					// Saved data is loaded before m_6034_, so the placement below takes priority
					// over any position held in that data.
					if (nbt.m_128441_("StatueData")) {
						statue.m_20258_(nbt.m_128469_("StatueData"));
					}
					Vec3 look = player.m_20154_();
					// The statue goes 1.5 blocks along the horizontal part of the look vector, at
					// the player's feet height; looking straight along +x puts it at x + 1.5.
					statue.m_6034_(player.m_20185_() + look.f_82479_ * 1.5, player.m_20186_(), player.m_20189_() + look.f_82481_ * 1.5);
					// A statue with no owner id, either freshly made or restored from data without
					// one, is bound to the user, so the check below then passes.
					if (statue.m_21805_() == null)
						statue.m_21828_(player);
					// If the stored owner differs from the user, release is blocked: the stack
					// keeps its flag and data, and the use fails.
					if (!player.m_20148_().equals(statue.m_21805_())) {
						player.m_5661_(Component.m_237113_("This Ember Statue does not obey you..."), true);
						return InteractionResultHolder.m_19098_(itemstack);
					}
					level.m_7967_(statue);
					// Clearing the flag and the data after spawning leaves the stack empty; from
					// then on the flag reads false and later uses reach the failing return.
					nbt.m_128379_("HasStatueInside", false);
					nbt.m_128473_("StatueData");
					if (player instanceof ServerPlayer serverPlayer) {
						// Every criterion not yet done on the named advancement is granted, which
						// completes it; a missing advancement or one already done is skipped.
						Advancement advancement = serverPlayer.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("ember_and_icicle:behindthe_red_line_advancement"));
						if (advancement != null) {
							AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
							if (!progress.m_8193_()) {
								for (String criteria : progress.m_8219_()) {
									serverPlayer.m_8960_().m_135988_(advancement, criteria);
								}
							}
						}
					}
				}
			}
			// The client also returns this success result, since only the spawning step is limited
			// to the server.
			return InteractionResultHolder.m_19090_(itemstack);
		}
		return InteractionResultHolder.m_19098_(itemstack);
	}

	@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
	public static class ClientSetup {
		@SubscribeEvent
		public static void init(FMLClientSetupEvent event) {
			// The value is 0.0 while a statue is inside and 1.0 when empty; a never-used stack has
			// no key, reads as false, and so shows 1.0.
			event.enqueueWork(() -> ItemProperties.m_174570_(EmberAndIcicleModItems.SUMMON_EMBER_STATUE.get(), new ResourceLocation("ember_and_icicle:is_empty"),
					(stack, lvl, entity, seed) -> stack.m_41784_().m_128471_("HasStatueInside") ? 0.0F : 1.0F));
		}
	}
}
