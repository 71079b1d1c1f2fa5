/*
 * On the server, the item creates a flame bomb owned by the player and launches it. It plays a
 * throw sound, puts this item on a one-second cooldown and spends one bomb outside creative mode.
 * The client only reports the use.
 */
package net.mcreator.emberandicicle.item;

import net.mcreator.emberandicicle.entity.AncientFlameBombProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Throwable bomb: using it throws a AncientFlameBombProjectileEntity along the player's look and spends one bomb.
 */
public class AncientFlameBombItem extends Item {
	public AncientFlameBombItem() {
		// At most 16 per stack, with rare rarity.
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// Only the server spawns the projectile; the client just swings the hand.
		if (!level.m_5776_()) {
			AncientFlameBombProjectileEntity bomb = new AncientFlameBombProjectileEntity(level, player);
			// Launched from the player's pitch and yaw with no extra angle, at speed 1.0 and
			// inaccuracy 1.0.
			bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.0F, 1.0F);
			level.m_7967_(bomb);
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12479_, SoundSource.PLAYERS, 0.5F, 0.5F);
			// 20 ticks is one second, and the cooldown covers every stack of this item.
			player.m_36335_().m_41524_(this, 20);
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41774_(1);
			}
		}
		// The flag is the client-side check, so the client gets a success that swings the hand and
		// the server a consume result.
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
