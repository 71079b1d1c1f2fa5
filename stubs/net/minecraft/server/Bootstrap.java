// Stand-in for Minecraft's Bootstrap (not the real game): fills the registries with the game's own entries.
package net.minecraft.server;

import java.util.List;

public class Bootstrap {
	/** The game's holders whose static fields register themselves, in the game's order. */
	private static final List<String> HOLDERS = List.of("net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraftforge.common.ForgeMod", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.EntityType", "net.minecraft.world.damagesource.DamageSources", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.sounds.SoundEvents", "net.minecraft.world.item.Items", "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.world.inventory.MenuType", "top.theillusivec4.curios.api.CuriosApi");
	private static boolean done;

	public static synchronized void m_135870_() {
		if (done)
			return;
		done = true;
		for (String holder : HOLDERS) {
			try {
				Class.forName(holder, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
