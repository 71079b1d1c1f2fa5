/*
 * A Curios ring that slowly mends the wearer's gear on the server while worn. Curios calls
 * canEquip to limit it to the "ring" slot and calls curioTick on each tick. The tick does nothing
 * on the client. Once every 600 ticks of the wearer's f_19797_ counter, it lowers by one the
 * damage of the main-hand item and of each armor piece.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RestorationringItem extends Item implements ICurioItem {
	public RestorationringItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.ember_and_icicle.restorationring.description_0"));
	}

	@Override
	public boolean canEquip(SlotContext slotContext, ItemStack stack) {
		return slotContext.identifier().equals("ring");
	}

	@Override
	public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
		return true;
	}

	@Override
	public void curioTick(SlotContext slotContext, ItemStack stack) {
		LivingEntity entity = slotContext.entity();
		// The client copy is skipped, so durability is only changed on the server.
		if (entity.m_9236_().m_5776_())
			return;
		// Every 600 ticks, repair one point of durability on the main hand item and armor
		if (entity.f_19797_ % 600 == 0) {
			ItemStack mainHandItem = entity.m_21205_();
			// Only damageable stacks that already carry damage are touched, so the value never
			// goes below zero: damage 5 becomes 4, and damage 0 is left alone.
			if (mainHandItem.m_41763_() && mainHandItem.m_41768_()) {
				mainHandItem.m_41721_(mainHandItem.m_41773_() - 1);
			}
			for (ItemStack armorPiece : entity.m_6168_()) {
				if (armorPiece.m_41763_() && armorPiece.m_41768_()) {
					armorPiece.m_41721_(armorPiece.m_41773_() - 1);
				}
			}
		}
	}
}
