/*
 * Spawns one entity of each listed mod type into a started server's level, gives each the
 * animation name "probe" through a reflective setAnimation call, then runs a single server tick.
 * Each entity must afterwards show "probe" in its public animationprocedure field and "undefined"
 * from getSyncedAnimation, so that one tick has to move the value into the field and reset the
 * synced one.
 */
package net.mcreator.emberandicicle.entity;

import static net.mcreator.emberandicicle.init.EmberAndIcicleModEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class EntityAnimationFactoryTest {
	@Test
	void eachLivingTickHandsTheSyncedAnimationToTheModel() throws ReflectiveOperationException {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		server.m_6846_().m_11314_().get(0).f_8941_.changeGameMode("creative");
		List<Entity> entities = new ArrayList<>();
		for (RegistryObject<? extends net.minecraft.world.entity.EntityType<?>> type : List.of(IRON_ROLLER, FLAME_IMP, FLAME_IMP_FIREBALL, EMBER_EFFIGY, MAGMA_GARGOYLE_BALL, FIRE_GARGOYLE,
				AF_GMETEOR, FGA_MAGMA_BEAM, FIRE_TORNADO_FGA, FIRE_GARGOYLE_GUARDIAN, ICE_SENTINEL, IS_SPIKE_BOMB_PROJECTILE, IS_MISSILE_PROJECTILE, IS_ICE_BEAM_ATK,
				ANCIENT_FLAME_CIRCLE, IS_HIGHSPIKEATK, EMBER_STATUE, CRYO_AERIAL_WATCHER, CRYOLASERSHOTPROJECTILE, CRYOS_AUTOMATON, CRYOS_EXECUTIONER, ICESENTINELPLACESTATUE)) {
			Entity entity = type.get().m_20615_(level);
			// Lays the entities out in rows of five, 20 blocks apart: the seventh (index 6) lands
			// at x 20, z 20, so no two share a spot.
			entity.m_6021_(entities.size() % 5 * 20, 10, entities.size() / 5 * 20);
			level.m_7967_(entity);
			// Each type is reached by reflection, so a class without a public setAnimation(String)
			// makes getMethod throw, which fails the whole test.
			entity.getClass().getMethod("setAnimation", String.class).invoke(entity, "probe");
			entities.add(entity);
		}
		server.tickServer();
		for (Entity entity : entities) {
			// The entity's own toString is the failure message, which names the type that broke.
			assertEquals("probe", entity.getClass().getField("animationprocedure").get(entity), entity.toString());
			assertEquals("undefined", entity.getClass().getMethod("getSyncedAnimation").invoke(entity), entity.toString());
		}
	}
}
