package net.mcreator.emberandicicle.item;

import java.util.List;

import net.mcreator.emberandicicle.entity.ISSpikeBombProjectileEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraftforge.api.distmarker.OnlyIn;

public class PlaceholderProjectilesItem extends Item {
	public PlaceholderProjectilesItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.placeholder_projectiles.description_0"));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		
		// Only the server spawns bombs, so the client never creates entities of its own.
		if (!world.m_5776_()) {
			if (player.m_6144_()) {
				// Maintenir Shift : Pluie ciblée
				// Position au-dessus du joueur dans sa vue
				Vec3 look = player.m_20154_();
				// Projeter les bombes sur un plan horizontal au-dessus de la cible
				// Projeter dans la direction du regard (x20)
				Vec3 spawnCenter = player.m_20182_().m_82549_(look.m_82490_(20.0)).m_82520_(0, 10, 0);
				// Vecteur perpendiculaire pour l'approche
				Vec3 rightVector = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_();
				
				// Générer 3 bombes avec espacement horizontal
				for (int i = -1; i <= 1; i++) {
					// i runs -1, 0, 1, which gives offsets of -5, 0 and +5 blocks from the centre
					// along rightVector.
					Vec3 spawnPos = spawnCenter.m_82549_(rightVector.m_82490_(i * 5.0));
					ISSpikeBombProjectileEntity bomb = new ISSpikeBombProjectileEntity(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), world);
					bomb.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
					// Pas de propriétaire (null)
					bomb.owner = null;
					// Vitesse de 1.2x vers le joueur
					Vec3 dirToPlayer = player.m_20182_().m_82520_(0, player.m_20206_() / 2.0, 0).m_82546_(spawnPos).m_82541_();
					// The unit direction is scaled to a speed of 1.2 per tick.
					bomb.m_20334_(dirToPlayer.f_82479_ * 1.2, dirToPlayer.f_82480_ * 1.2, dirToPlayer.f_82481_ * 1.2);
					world.m_7967_(bomb);
				}
				world.m_6263_(null, spawnCenter.f_82479_, spawnCenter.f_82480_, spawnCenter.f_82481_, SoundEvents.f_12479_, SoundSource.PLAYERS, 2.0F, 0.5F);
				// The 60-tick cooldown (3 s at 20 ticks per second) is longer than the single
				// shot's 20 ticks, because this mode fires three bombs.
				player.m_36335_().m_41524_(this, 60);
			} else {
				// Comportement : Bombe tirée dans la direction du regard
				ISSpikeBombProjectileEntity bomb = new ISSpikeBombProjectileEntity(EmberAndIcicleModEntities.IS_SPIKE_BOMB_PROJECTILE.get(), world);
				// The bomb starts at eye height, so it leaves along the line of sight.
				bomb.m_6034_(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
				bomb.owner = player;
				
				// Vecteur de vue du joueur x1.5 avec léger élan vers le haut
				Vec3 lookVector = player.m_20154_();
				// The +0.2 is added after scaling, so the upward lift stays the same whatever the
				// pitch.
				bomb.m_20334_(lookVector.f_82479_ * 1.5, lookVector.f_82480_ * 1.5 + 0.2, lookVector.f_82481_ * 1.5);
				
				world.m_7967_(bomb);
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12479_, SoundSource.PLAYERS, 1.0F, 0.5F);
				player.m_36335_().m_41524_(this, 20);
			}
		}
		// On both sides the held stack comes back unchanged. The second argument carries the
		// client/server flag.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
