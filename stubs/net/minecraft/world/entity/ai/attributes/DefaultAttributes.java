// Stand-in for Minecraft's DefaultAttributes (not the real game): each living entity type's attribute supplier, filled by the attribute events.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraftforge.common.ForgeMod;

public class DefaultAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

	static {
		// Only these five types start with a supplier, unlike the game's table, which lists every
		// vanilla living entity type.
		SUPPLIERS.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_)
				.m_22266_(ForgeMod.ENTITY_REACH.get()).m_22266_(ForgeMod.BLOCK_REACH.get()).m_22265_());
		SUPPLIERS.put(EntityType.f_20460_, IronGolem.m_28883_().m_22265_());
		SUPPLIERS.put(EntityType.f_20518_, Ravager.m_33371_().m_22265_());
		SUPPLIERS.put(EntityType.f_20496_, WitherBoss.m_31501_().m_22265_());
		SUPPLIERS.put(EntityType.f_20565_, EnderDragon.m_31167_().m_22265_());
	}

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		// An unregistered type throws below, unlike the game, whose lookup returns null for it.
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for entity type " + type);
		return supplier;
	}

	public static boolean m_22301_(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	/** Host: sets a type's supplier (the attribute events do this). */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}

	/** Host: the types that have a supplier. */
	public static java.util.List<EntityType<? extends LivingEntity>> types() {
		return java.util.List.copyOf(SUPPLIERS.keySet());
	}
}
