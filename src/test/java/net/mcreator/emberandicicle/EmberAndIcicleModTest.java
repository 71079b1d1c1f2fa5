package net.mcreator.emberandicicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluidTypes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModFluids;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMenus;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModSounds;
import net.mcreator.emberandicicle.init.EmberAndIcicleModTabs;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class EmberAndIcicleModTest {
	@Test
	void loadingFillsEveryRegisterOfInit() throws IllegalAccessException {
		Host.start();
		List<String> empty = new ArrayList<>();
		int filled = 0;
		for (Class<?> init : List.of(EmberAndIcicleModBlocks.class, EmberAndIcicleModItems.class, EmberAndIcicleModEntities.class, EmberAndIcicleModSounds.class,
				EmberAndIcicleModParticleTypes.class, EmberAndIcicleModAttributes.class, EmberAndIcicleModMobEffects.class, EmberAndIcicleModBlockEntities.class,
				EmberAndIcicleModMenus.class, EmberAndIcicleModFluidTypes.class, EmberAndIcicleModFluids.class, EmberAndIcicleModTabs.class)) {
			for (Field field : init.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof RegistryObject<?> object) {
					if (object.isPresent())
						filled++;
					else
						empty.add(object.getId().toString());
				}
			}
		}
		assertEquals(List.of(), empty);
		assertTrue(filled > 300, "registry objects filled: " + filled);
	}

	@Test
	void queuedServerWorkRunsAfterItsTicks() {
		MinecraftServer server = Host.start();
		int[] runs = {0};
		EmberAndIcicleMod.queueServerWork(2, () -> runs[0]++);
		server.tickServer();
		assertEquals(0, runs[0]);
		server.tickServer();
		assertEquals(1, runs[0]);
		server.tickServer();
		assertEquals(1, runs[0]);
	}
}
