/*
 * Registers four status effects under the ember_and_icicle namespace through a deferred register.
 * Each effect object is created only when the mob effect registry event fires and is reached
 * afterwards through its holder's get().
 */
package net.mcreator.emberandicicle.init;

import net.mcreator.emberandicicle.potion.BlizzardBlindnessPotionEffectMobEffect;
import net.mcreator.emberandicicle.potion.CarnageEffectMobEffect;
import net.mcreator.emberandicicle.potion.CryoEffectMobEffect;
import net.mcreator.emberandicicle.potion.EternalFlameMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EmberAndIcicleModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ember_and_icicle");
	/**
	 * The full id combines namespace and path, for example ember_and_icicle:eternal_flame, which
	 * is the name commands such as /effect accept.
	 */
	public static final RegistryObject<MobEffect> ETERNAL_FLAME = REGISTRY.register("eternal_flame", () -> new EternalFlameMobEffect());
	public static final RegistryObject<MobEffect> CARNAGE_EFFECT = REGISTRY.register("carnage_effect", () -> new CarnageEffectMobEffect());
	public static final RegistryObject<MobEffect> CRYO_EFFECT = REGISTRY.register("cryo_effect", () -> new CryoEffectMobEffect());
	public static final RegistryObject<MobEffect> BLIZZARD_BLINDNESS_POTION_EFFECT = REGISTRY.register("blizzard_blindness_potion_effect", () -> new BlizzardBlindnessPotionEffectMobEffect());
}
