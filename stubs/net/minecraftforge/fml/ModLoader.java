// Stand-in for Forge's mod loader (not the real Forge): finds the mod, joins its subscribers, posts the loading events.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public class ModLoader {
	private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "software.bernie.", "top.theillusivec4.", "standin.");
	private static String modId;

	/** Loads the mod once per process, as the game does at start; later calls return its id. */
	public static synchronized String loadMods() {
		if (modId != null)
			return modId;
		Bootstrap.m_135870_();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = modClasses();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class found"));
		modId = modClass.getAnnotation(Mod.class).value();
		try {
			modClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Both sides run in this host, so the side list never excludes a subscriber.
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && subscriber.value().length > 0)
				subscriber.bus().bus().register(c);
		}
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.inLoadOrder())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityAttributeModificationEvent());
		dispatch(modBus, new FMLCommonSetupEvent());
		dispatch(modBus, new InterModEnqueueEvent());
		BuildCreativeModeTabContentsEvent.postForEachTab(modBus);
		// Forge posts this event only on a physical client, while this host posts it together with
		// the common-side events.
		dispatch(modBus, new FMLClientSetupEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterParticleProvidersEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		return modId;
	}

	/**
	 * Forge dispatches these events to mods in parallel, while here listeners run one after
	 * another on the loading thread, followed by the queued work.
	 */
	private static void dispatch(IEventBus bus, ParallelDispatchEvent event) {
		bus.post(event);
		event.runEnqueuedWork();
	}

	/** Every class in the folder the host was loaded from, outside the host's packages, loaded without running its initialiser. */
	private static List<Class<?>> modClasses() {
		List<Class<?>> classes = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		try {
			Path root = Paths.get(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					if (HOST_PACKAGES.stream().noneMatch(name::startsWith) && !name.contains("-"))
						classes.add(Class.forName(name, false, loader));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return classes;
	}
}
