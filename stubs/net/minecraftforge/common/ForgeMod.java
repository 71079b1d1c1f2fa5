// Stand-in for Forge's ForgeMod (not the real Forge): Forge's own attributes, registered under forge ids when the class loads.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED = register("swim_speed", new RangedAttribute("forge.swim_speed", 1.0, 0.0, 1024.0).m_22084_(true));
	public static final RegistryObject<Attribute> ENTITY_GRAVITY = register("entity_gravity", new RangedAttribute("forge.entity_gravity", 0.08, -8.0, 8.0).m_22084_(true));
	public static final RegistryObject<Attribute> BLOCK_REACH = register("block_reach", new RangedAttribute("forge.block_reach", 4.5, 0.0, 1024.0).m_22084_(true));
	public static final RegistryObject<Attribute> ENTITY_REACH = register("entity_reach", new RangedAttribute("forge.entity_reach", 3.0, 0.0, 1024.0).m_22084_(true));

	/**
	 * This registers as soon as the class loads, whereas Forge's ForgeMod adds these attributes
	 * through a deferred register during the registry event.
	 */
	private static RegistryObject<Attribute> register(String name, Attribute attribute) {
		ResourceLocation id = new ResourceLocation("forge", name);
		ForgeRegistries.ATTRIBUTES.register(id, attribute);
		return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
	}
}
