/*
 * m_7203_ only calls m_6672_ on the player and returns the stack, and m_5922_ does the real work:
 * it applies CARNAGE_EFFECT, may grant an advancement criterion to a server player, and takes one
 * from the stack unless m_7500_() is true.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CarnageElixirItem extends Item {
	public CarnageElixirItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 32;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// One translatable tooltip line is added after whatever the base class puts in the list.
		list.add(Component.m_237115_("item.ember_and_icicle.carnage_elixir.description_0"));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		entity.m_6672_(hand);
		return InteractionResultHolder.m_19096_(itemstack);
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
    // Effect and advancement happen only where world.m_5776_() is false, while the stack change
    // below runs on both sides.
    if (!world.m_5776_()) {
        // MobEffectInstance durations are in ticks, so 900 is 45 seconds at amplifier 0, not
        // ambient and visible.
        entity.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get(), 900, 0, false, true));

        // Grant the advancement for drinking the elixir
        if (entity instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
            net.minecraft.resources.ResourceLocation advId = new net.minecraft.resources.ResourceLocation("ember_and_icicle", "door_die_advancement");

            net.minecraft.advancements.Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(advId);

            // The null check skips the award when the lookup by advId finds nothing.
            if (adv != null) {
                serverPlayer.m_8960_().m_135988_(adv, "door_die_advancement_0");
            }
        }
    }

    // Only a Player with m_7500_() false loses one, and any other living drinker keeps the stack
    // as it was.
    if (entity instanceof Player player && !player.m_7500_()) {
        itemstack.m_41774_(1);
    }
    // When m_41619_() reports the stack as empty, the shared ItemStack.f_41583_ constant is
    // returned instead of the same object.
    return itemstack.m_41619_() ? ItemStack.f_41583_ : itemstack;
}
}
