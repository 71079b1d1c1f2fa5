/*
 * Gives the user an absorption shield of about half their max health plus fire resistance, then
 * starts a 400-tick cooldown and plays sounds and particles. All of this runs only when m_5776_()
 * is false. Use does nothing while absorption is still on the player. The tooltip method adds one
 * fixed description line after the inherited ones.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EffigyRelicItem extends Item {


	public EffigyRelicItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}



	
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.effigy_relic.description_0"));
	}


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		
		// Effects, cooldown, sounds and particles all sit inside this check, so when m_5776_() is
		// true the method goes straight to the result at the end.
		if (!level.m_5776_()) {
			// Do nothing while the absorption shield is still active
			if (player.m_21023_(MobEffects.f_19617_)) {
				// Returning here skips the effects, the cooldown, the sounds and the particles, so
				// using the relic again while the shield lasts changes nothing.
				return InteractionResultHolder.m_19098_(itemstack);
			}
			
			// Scale Shield based on Max Health (Using Absorption), half of max health
			float maxHealth = player.m_21233_();
			// Example: a max health of 20 gives a shield of 10; 10 / 4 = 2.5 rounds up to 3, and
			// minus one gives amplifier 2, which by the next comment is 12 HP. A max health of 0
			// would give -1, which Math.max turns into 0.
			float shieldAmount = maxHealth * 0.5f;
			// Absorption amplifier: Level 0 = 4 HP, Level 1 = 8 HP, etc.
			int amp = Math.max(0, (int) Math.ceil(shieldAmount / 4.0f) - 1);
			
			player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, amp, false, true)); // 20s Absorption
			player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 240, 0, false, true));  // 12s Fire Resist
			// The 400 here matches the absorption duration above.
			player.m_36335_().m_41524_(this, 400);
			
			// Sound Effects
			// 1. Custom Sound
			level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:emberrelicuse")), SoundSource.PLAYERS, 1F, 1F);
			// 2. Vanilla Sound
			level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11874_, SoundSource.PLAYERS, 0.8F, 0.8F);
			
			// Particle Effects
			if (level instanceof ServerLevel serverLevel) {
				// Both bursts are centred one block above the player's position with a 0.5 spread
				// on each axis: 30 particles at speed 0.1 here and 10 at speed 0.0 below.
				serverLevel.m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 30, 0.5, 0.5, 0.5, 0.1);
				serverLevel.m_8767_(ParticleTypes.f_123756_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 10, 0.5, 0.5, 0.5, 0.0);
			}
		}
		
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
