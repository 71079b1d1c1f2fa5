/*
 * Fires a FlameImpFireballEntity from the player's eye position along their look direction, plays
 * a sound and puts the item on a 10-tick cooldown. Each shot uses up one spark unless
 * m_150110_().f_35937_ is true. Nothing happens unless m_5776_() is false and the level is a
 * ServerLevel. The tooltip method adds one fixed description line.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.mcreator.emberandicicle.entity.FlameImpFireballEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraftforge.registries.ForgeRegistries;

public class ImpSparkItem extends Item {
    public ImpSparkItem() {
        super(new Item.Properties().m_41487_(16).m_41486_().m_41497_(Rarity.RARE));
    }

	
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.imp_spark.description_0"));
	}
	   @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The pattern match also supplies serverLevel, which is needed both to build the fireball
        // and to add it to the world.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            // Shooting Logic
            FlameImpFireballEntity fireball = new FlameImpFireballEntity(EmberAndIcicleModEntities.FLAME_IMP_FIREBALL.get(), serverLevel);
            double spawnX = player.m_20185_() ;
            double spawnY = player.m_20186_() +  player.m_20192_() ; // Eye level
            double spawnZ = player.m_20189_() ;
            
            // Position and rotation are taken from the player before shoot is called with the look
            // vector's components, 1.5F and 1.0F.
            fireball.m_7678_(spawnX, spawnY, spawnZ, player.m_146908_(), player.m_146909_());
            
            // Shoot in direction player is looking
            net.minecraft.world.phys.Vec3 lookVec = player.m_20154_();
            fireball.shoot(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.0F);
            serverLevel.m_7967_(fireball);
            
            // Sound
            level.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:flameshotimp")), SoundSource.PLAYERS, 1, 1);
            
            // The cooldown below applies whether or not a spark was used up.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
			player.m_36335_().m_41524_(this, 10);
        }
        // When m_5776_() is true, no shot is made and the stack is returned unchanged.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
