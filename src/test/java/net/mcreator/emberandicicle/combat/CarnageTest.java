/*
 * Checks the carnage elixir and effect. Drinking takes time before the effect, its duration and
 * the advancement appear, and the held stack ends up empty. While the effect lasts it adds armor,
 * attack, speed and crowd-control resistance modifiers, strips and refuses regeneration and blocks
 * healing; when it ends, everything returns to normal. Both tests act on the first player of a
 * server started by Host.start and advance it with tickServer.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class CarnageTest {
	@Test
	void drinkingTheElixirGivesCarnageAndTheAdvancement() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.CARNAGE_ELIXIR.get()));
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		// The effect must be absent after 31 ticks and present after the 32nd.
		for (int i = 0; i < 31; i++)
			server.tickServer();
		assertFalse(player.m_21023_(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get()));
		server.tickServer();
		MobEffectInstance carnage = player.m_21124_(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get());
		// Read right after it appears, the duration is the full 900.
		assertEquals(900, carnage.m_19557_());
		assertTrue(player.m_21205_().m_41619_());
		// The door_die_advancement must be complete once the elixir is drunk.
		assertTrue(player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "door_die_advancement"))).m_8193_());
	}

	@Test
	void whileCarnageLastsItsModifiersApplyAndHealingIsBlocked() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Baselines taken before any effect, so the modifiers can be checked as offsets and
		// factors.
		double armor = player.m_21133_(Attributes.f_22284_), attack = player.m_21133_(Attributes.f_22281_), speed = player.m_21133_(Attributes.f_22279_);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
		player.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get(), 40));
		// Carnage adds 2 armor, multiplies attack by 1.5 and speed by 1.05, and sets CCRESISTANCE
		// to 0.15.
		assertEquals(armor + 2.0, player.m_21133_(Attributes.f_22284_), 1e-9);
		assertEquals(attack * 1.5, player.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(speed * 1.05, player.m_21133_(Attributes.f_22279_), 1e-9);
		assertEquals(0.15, player.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get()), 1e-9);
		// The removal of the earlier regeneration is only seen after a tick.
		server.tickServer();
		// the regeneration already there is taken off, new regeneration is refused, and healing does nothing
		assertFalse(player.m_21023_(MobEffects.f_19605_));
		assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200)));
		// Health is set to 10 first, so a heal of 5 that worked would show as 15.
		player.m_21153_(10.0F);
		player.m_5634_(5.0F);
		assertEquals(10.0F, player.m_21223_());
		// Forty ticks use up the 40-tick effect.
		for (int i = 0; i < 40; i++)
			server.tickServer();
		assertFalse(player.m_21023_(EmberAndIcicleModMobEffects.CARNAGE_EFFECT.get()));
		assertEquals(armor, player.m_21133_(Attributes.f_22284_), 1e-9);
		assertEquals(attack, player.m_21133_(Attributes.f_22281_), 1e-9);
		// The modifiers are gone and healing and regeneration work again; speed is not checked
		// again.
		assertEquals(0.0, player.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get()), 1e-9);
		player.m_5634_(5.0F);
		assertEquals(15.0F, player.m_21223_());
		assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200)));
	}
}
