package net.mcreator.emberandicicle.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's combat attributes, all starting at 0 and given to every living entity type.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmberAndIcicleModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "ember_and_icicle");
	/** Crowd-control resistance: knockback is scaled by (1.5 - value) / 1.5, so 1.5 cancels it. */
	public static final RegistryObject<Attribute> CCRESISTANCE = REGISTRY.register("ccresistance",
			() -> new RangedAttribute("attribute.ember_and_icicle.ccresistance", 0, 0, 1.5).m_22084_(true));
	/** Percent of all damage taken away; readers cap it at 80. */
	public static final RegistryObject<Attribute> ABSOLUTE_RESISTANCE = REGISTRY.register("absolute_resistance",
			() -> new RangedAttribute("attribute.ember_and_icicle.absolute_resistance", 0, 0, 100).m_22084_(true));
	/** Percent of cold damage taken away; readers cap it at 50. */
	public static final RegistryObject<Attribute> FIRE_ARMOR = REGISTRY.register("fire_armor",
			() -> new RangedAttribute("attribute.ember_and_icicle.fire_armor", 0, 0, 100).m_22084_(true));
	/** Percent of heat damage taken away; readers cap it at 50. */
	public static final RegistryObject<Attribute> ICE_ARMOR = REGISTRY.register("ice_armor",
			() -> new RangedAttribute("attribute.ember_and_icicle.ice_armor", 0, 0, 100).m_22084_(true));

	/**
	 * Mod bus event: runs once, before any entity exists.
	 */
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Every type the event lists gets all four; values outside each range are clamped to it.
		event.getTypes().forEach(entity -> {
			event.add(entity, CCRESISTANCE.get());
			event.add(entity, ABSOLUTE_RESISTANCE.get());
			event.add(entity, FIRE_ARMOR.get());
			event.add(entity, ICE_ARMOR.get());
		});
	}
}
