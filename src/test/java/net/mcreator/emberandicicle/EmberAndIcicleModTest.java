/*
 * Starts a server with Host.start() and checks two things about the loaded mod. The first test
 * reads each public RegistryObject field of the twelve listed init classes. It checks that the
 * field holds a value of its declared type and, where that class's source registers a lambda
 * constructing a named class, an object of exactly that class. The second test checks that work
 * queued with queueServerWork runs once, on the tick its delay names.
 */
package net.mcreator.emberandicicle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class EmberAndIcicleModTest {
	/**
	 * Every registry object of init/ is filled by loading, holds the type its field declares (an entity type makes
	 * entities of its class), and where init/ constructs a named class, an object of exactly that class.
	 */
	@Test
	void loadingFillsEveryRegisterOfInitWithTheClassesItNames() throws Exception {
		MinecraftServer server = Host.start();
		// Group 1 is the field name and group 2 the constructed class, as in FOO =
		// REGISTRY.register("foo", () -> new FooBlock( giving FOO and FooBlock; registrations that
		// do not match this shape get only the type check below.
		Pattern constructed = Pattern.compile("(\\w+) = REGISTRY\\s*\\.register\\(\\s*\"[a-z0-9_]+\",\\s*\\(\\) -> new (\\w+)\\(");
		List<String> wrong = new ArrayList<>();
		int checked = 0;
		for (Class<?> init : List.of(EmberAndIcicleModBlocks.class, EmberAndIcicleModItems.class, EmberAndIcicleModEntities.class, EmberAndIcicleModSounds.class,
				EmberAndIcicleModParticleTypes.class, EmberAndIcicleModAttributes.class, EmberAndIcicleModMobEffects.class, EmberAndIcicleModBlockEntities.class,
				EmberAndIcicleModMenus.class, EmberAndIcicleModFluidTypes.class, EmberAndIcicleModFluids.class, EmberAndIcicleModTabs.class)) {
			Map<String, String> named = new HashMap<>();
			// The source is read from src/main/java relative to the working directory, so the test
			// has to run from the project root.
			Matcher matcher = constructed.matcher(Files.readString(Path.of("src/main/java", init.getName().replace('.', '/') + ".java")));
			// A later match for the same field name overwrites an earlier one in the map.
			while (matcher.find())
				named.put(matcher.group(1), matcher.group(2));
			for (Field field : init.getFields()) {
				// Fields whose value is not a RegistryObject, null included, are skipped and not
				// counted.
				if (!(field.get(null) instanceof RegistryObject<?> object))
					continue;
				checked++;
				// The cast needs the field declared with a type argument, as in
				// RegistryObject<Block>; the first argument is the type the value must have.
				Type declared = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				// For a nested declaration such as RegistryObject<EntityType<X>>, the raw class
				// EntityType is used for the instance check, and X is kept for the entity check
				// further down.
				Class<?> raw = (Class<?>) (declared instanceof ParameterizedType parameterized ? parameterized.getRawType() : declared);
				// The three checks run in else-if order, so each field adds at most one entry:
				// first a missing or wrongly typed value, then a class other than the one the
				// source constructs, then an entity type whose m_20615_ result on the server's
				// level is not of the declared class.
				if (!object.isPresent() || !raw.isInstance(object.get()))
					wrong.add(object.getId() + " is not a " + raw.getSimpleName());
				else if (named.containsKey(field.getName()) && !object.get().getClass().getSimpleName().equals(named.get(field.getName())))
					wrong.add(object.getId() + " is a " + object.get().getClass().getSimpleName() + ", not a " + named.get(field.getName()));
				else if (object.get() instanceof EntityType<?> type && declared instanceof ParameterizedType parameterized
						&& !((Class<?>) parameterized.getActualTypeArguments()[0]).isInstance(type.m_20615_(server.m_129783_())))
					wrong.add(object.getId() + " makes no " + parameterized.getActualTypeArguments()[0].getTypeName());
			}
		}
		// Comparing against an empty list makes a failure print every wrong entry at once.
		assertEquals(List.of(), wrong);
		// Guards against the scan finding fewer fields than expected; adding or removing a
		// registration changes this count.
		assertEquals(373, checked);
	}

	@Test
	void queuedServerWorkRunsAfterItsTicks() {
		MinecraftServer server = Host.start();
		// A one-element array lets the lambda change the count.
		int[] runs = {0};
		EmberAndIcicleMod.queueServerWork(2, () -> runs[0]++);
		server.tickServer();
		assertEquals(0, runs[0]);
		server.tickServer();
		// With a delay of 2, the work runs on the second tick after it was queued.
		assertEquals(1, runs[0]);
		server.tickServer();
		// A third tick leaves the count at 1, so the work runs only once.
		assertEquals(1, runs[0]);
	}
}
