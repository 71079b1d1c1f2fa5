/*
 * Checks two damage rules for the mod's bosses. A hit within ten ticks of the last accepted one is
 * cancelled, and a single hit loses the boss at most a tenth of its max health. The boss helper
 * spawns the boss at 500, 0, 500 and ticks once before returning; tick advances the server a given
 * number of times.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.Test;
import standin.Host;

class BossCombatRulesTest {
	/** The boss, spawned far from the player so that it starts no attack. */
	private static LivingEntity boss(MinecraftServer server, EntityType<? extends LivingEntity> type) {
		LivingEntity boss = type.m_262496_(server.m_129783_(), new BlockPos(500, 0, 500), MobSpawnType.COMMAND);
		boss.m_20242_(true);
		// One tick lets the spawned boss be processed before the test hits it.
		server.tickServer();
		return boss;
	}

	private static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	@Test
	void aSecondHitWithinTenTicksOfTheLastAcceptedOneIsCancelled() {
		MinecraftServer server = Host.start();
		LivingEntity gargoyle = boss(server, EmberAndIcicleModEntities.FIRE_GARGOYLE.get());
		DamageSource generic = server.m_129783_().m_269111_().m_269079_(DamageTypes.f_268433_);
		assertTrue(gargoyle.m_6469_(generic, 5.0F));
		float health = gargoyle.m_21223_();
		// Nine ticks after the accepted hit, the window is still open.
		tick(server, 9);
		// a stronger hit would pass the invulnerability window, but the anti-spam rule cancels it
		assertFalse(gargoyle.m_6469_(generic, 20.0F));
		assertEquals(health, gargoyle.m_21223_());
		// The tenth tick closes the window, so the next hit lands.
		tick(server, 1);
		assertTrue(gargoyle.m_6469_(generic, 5.0F));
		assertTrue(gargoyle.m_21223_() < health);
	}

	@Test
	void oneHitTakesAtMostATenthOfTheBossMaxHealth() {
		MinecraftServer server = Host.start();
		LivingEntity sentinel = boss(server, EmberAndIcicleModEntities.ICE_SENTINEL.get());
		// For example, a max health of 300 caps the hit at 30, and the resistance of 20 leaves 24
		// lost.
		float max = sentinel.m_21233_();
		sentinel.m_6469_(server.m_129783_().m_269111_().m_269079_(DamageTypes.f_268433_), 1000.0F);
		// capped to a tenth, then lowered by the sentinel's absolute resistance of 20
		assertEquals(max * 0.1F * 0.8F, max - sentinel.m_21223_(), 1e-3);
	}
}
