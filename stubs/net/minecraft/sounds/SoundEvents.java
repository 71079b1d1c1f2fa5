// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod names, registered under minecraft: ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent f_11675_ = register("item.armor.equip_generic");
	public static final SoundEvent f_11705_ = register("entity.blaze.shoot");
	public static final SoundEvent f_11874_ = register("entity.elder_guardian.curse");
	public static final SoundEvent f_11887_ = register("block.enchantment_table.use");
	public static final SoundEvent f_11893_ = register("entity.ender_dragon.flap");
	public static final SoundEvent f_11896_ = register("entity.ender_dragon.shoot");
	public static final SoundEvent f_11913_ = register("entity.generic.explode");
	public static final SoundEvent f_11937_ = register("entity.ghast.shoot");
	public static final SoundEvent f_11983_ = register("entity.iron_golem.damage");
	public static final SoundEvent f_12010_ = register("entity.iron_golem.step");
	public static final SoundEvent f_12288_ = register("entity.phantom.swoop");
	public static final SoundEvent f_12313_ = register("entity.player.attack.crit");
	public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
	public static final SoundEvent f_12347_ = register("item.shield.break");
	public static final SoundEvent f_12376_ = register("block.respawn_anchor.set_spawn");
	public static final SoundEvent f_12479_ = register("entity.wither.shoot");
	public static final SoundEvent f_144205_ = register("block.amethyst_block.chime");
	public static final SoundEvent f_144243_ = register("block.amethyst_cluster.break");

	private static SoundEvent register(String id) {
		SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
		ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
		return sound;
	}
}
