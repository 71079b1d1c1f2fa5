/*
 * Registers two fluid types, cryo_water and misaligned_matter, under the ember_and_icicle
 * namespace. Each holder's supplier runs only once the deferred register is attached to the mod
 * bus and the fluid type registry event fires, and get() fails before then.
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.fluid.types.CryoWaterFluidType;
import net.mcreator.emberandicicle.fluid.types.MisalignedMatterFluidType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EmberAndIcicleModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "ember_and_icicle");
	public static final RegistryObject<FluidType> CRYO_WATER_TYPE = REGISTRY.register("cryo_water", () -> new CryoWaterFluidType());
	public static final RegistryObject<FluidType> MISALIGNED_MATTER_TYPE = REGISTRY.register("misaligned_matter", () -> new MisalignedMatterFluidType());
}
