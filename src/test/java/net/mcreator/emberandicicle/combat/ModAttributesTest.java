/*
 * Checks the four mod attributes. Each living entity type carries all four at 0.0 when it is
 * merely created, and the listed types get their own CC resistance and absolute resistance once
 * they are spawned into a level.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class ModAttributesTest {
	@Test
	void everyLivingEntityTypeHasTheFourAttributes() {
		MinecraftServer server = Host.start();
		List<Attribute> four = List.of(EmberAndIcicleModAttributes.CCRESISTANCE.get(), EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get(), EmberAndIcicleModAttributes.FIRE_ARMOR.get(),
				EmberAndIcicleModAttributes.ICE_ARMOR.get());
		// Gaps are collected as "type attribute" strings, so the single comparison with an empty
		// list reports every gap at once.
		List<String> lacking = new ArrayList<>();
		int living = 0;
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			// The created entity is never added to the level here, unlike in joined, so 0.0 is the
			// value before anything set on joining. Types that create nothing living are skipped.
			if (type.m_20615_(server.m_129783_()) instanceof LivingEntity entity) {
				living++;
				for (Attribute attribute : four)
					if (entity.m_21051_(attribute) == null || entity.m_21133_(attribute) != 0.0)
						lacking.add(EntityType.m_20613_(type) + " " + attribute.m_22087_());
			}
		}
		assertEquals(List.of(), lacking);
		// The count guard keeps the test from passing when few living types are found.
		assertTrue(living > 20, "living types: " + living);
	}

	/** Spawns the type as a command would and gives its CC resistance and absolute resistance after joining. */
	private static String joined(ServerLevel level, EntityType<?> type) {
		// The cast throws if the type spawns something that is not a LivingEntity. The result
		// reads "cc/absolute", for example "1.5/20.0".
		LivingEntity entity = (LivingEntity) type.m_262496_(level, BlockPos.f_121853_, MobSpawnType.COMMAND);
		return entity.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get()) + "/" + entity.m_21133_(EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get());
	}

	@Test
	void joiningALevelSetsTheListedBaseValues() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		assertEquals("1.5/20.0", joined(level, EmberAndIcicleModEntities.FIRE_GARGOYLE.get()));
		assertEquals("1.5/20.0", joined(level, EmberAndIcicleModEntities.ICE_SENTINEL.get()));
		assertEquals("1.0/0.0", joined(level, EntityType.f_20565_));
		assertEquals("0.7/10.0", joined(level, EmberAndIcicleModEntities.EMBER_EFFIGY.get()));
		// EntityType.f_20460_ is the type the IronGolem helpers spawn. It joins at 0.5 CC
		// resistance, which cryo lowers to 0.45 in DamageOverTimeTest.
		assertEquals("0.5/0.0", joined(level, EntityType.f_20460_));
		assertEquals("0.0/10.0", joined(level, EmberAndIcicleModEntities.FLAME_IMP.get()));
	}
}
