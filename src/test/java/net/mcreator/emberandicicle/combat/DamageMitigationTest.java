/*
 * Checks the mod's damage reductions on an iron golem with no armor. The reductions are absolute
 * resistance capped at 80 percent, fire armor against cold and ice armor against heat, each capped
 * at 50, both chosen by damage type id. Cryo and eternal flame hits are set to 1. The lost helper
 * builds a fresh golem with the given attribute bases for each call, deals one hit and returns the
 * health lost, so no damage carries between cases.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import org.junit.jupiter.api.Test;
import standin.Host;

class DamageMitigationTest {
	/**
	 * Key of the mod's cryo damage type.
	 */
	private static final ResourceKey<DamageType> CRYO = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage"));

	/** A fresh iron golem (no armor) with the given resistances takes the hit; gives the health it lost. */
	private static float lost(MinecraftServer server, double absolute, double fireArmor, double iceArmor, ResourceKey<DamageType> type, float amount) {
		IronGolem golem = EntityType.f_20460_.m_262496_(server.m_129783_(), BlockPos.f_121853_, MobSpawnType.COMMAND);
		golem.m_21051_(EmberAndIcicleModAttributes.ABSOLUTE_RESISTANCE.get()).m_22100_(absolute);
		golem.m_21051_(EmberAndIcicleModAttributes.FIRE_ARMOR.get()).m_22100_(fireArmor);
		golem.m_21051_(EmberAndIcicleModAttributes.ICE_ARMOR.get()).m_22100_(iceArmor);
		float before = golem.m_21223_();
		// Absolute resistance applies before the elemental armors, as the lava case shows.
		golem.m_6469_(server.m_129783_().m_269111_().m_269079_(type), amount);
		return before - golem.m_21223_();
	}

	@Test
	void absoluteResistanceTakesItsPercentCappedAtEighty() {
		MinecraftServer server = Host.start();
		assertEquals(10.0F, lost(server, 0, 0, 0, DamageTypes.f_268433_, 10.0F));
		assertEquals(5.0F, lost(server, 50, 0, 0, DamageTypes.f_268433_, 10.0F));
		// A base of 100 is capped at 80, so 10 * 0.2 = 2.
		assertEquals(2.0F, lost(server, 100, 0, 0, DamageTypes.f_268433_, 10.0F), 1e-5);
	}

	@Test
	void fireArmorLowersColdAndIceArmorLowersHeatByTheDamageTypeIds() {
		MinecraftServer server = Host.start();
		// freeze is cold: fire armor counts up to 50; ice armor does nothing to it
		assertEquals(5.0F, lost(server, 0, 70, 0, DamageTypes.f_268444_, 10.0F));
		assertEquals(10.0F, lost(server, 0, 0, 70, DamageTypes.f_268444_, 10.0F));
		// lava is heat, after absolute resistance: 10 * 0.5 * 0.7
		assertEquals(3.5F, lost(server, 50, 0, 30, DamageTypes.f_268546_, 10.0F), 1e-5);
		// on_fire and in_fire too, though their message ids ("onFire", "inFire") differ from their ids
		assertEquals(4.0F, lost(server, 0, 0, 50, DamageTypes.f_268468_, 8.0F));
		assertEquals(7.0F, lost(server, 0, 0, 30, DamageTypes.f_268631_, 10.0F), 1e-5);
	}

	@Test
	void cryoAndEternalFlameHitsAreSetToOne() {
		MinecraftServer server = Host.start();
		// Both hits of 6 become 1, with no resistances set.
		assertEquals(1.0F, lost(server, 0, 0, 0, CRYO, 6.0F));
		assertEquals(1.0F, lost(server, 0, 0, 0, ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage")), 6.0F));
	}
}
