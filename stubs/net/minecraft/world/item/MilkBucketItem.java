// Stand-in for Minecraft's MilkBucketItem (not the real game): drunk over 32 ticks; then Forge cures the effects milk cures and the empty bucket is given back.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
	public MilkBucketItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.m_5776_())
			entity.curePotionEffects(stack);
		// Minecraft also triggers the consume-item advancement and use statistic for server
		// players.
		if (entity instanceof Player player && !player.m_150110_().f_35937_)
			stack.m_41774_(1);
		return stack.m_41619_() ? new ItemStack(Items.f_42446_) : stack;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}
}
