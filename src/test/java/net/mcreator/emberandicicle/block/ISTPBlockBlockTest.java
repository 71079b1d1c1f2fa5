/*
 * Checks the elevator block: ride() stands the player on the block at a given height, uses it and
 * returns the resulting position. The first test grants the required advancement and rides between
 * blocks at y 1, 10 and 20: up when standing, down while sneaking, wrapping at either end. The
 * second shows two refusals: without the advancement, and with a hostile targeting the player
 * nearby.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class ISTPBlockBlockTest {
	/** The player stands on the elevator block at that height and uses it. */
	private static Vec3 ride(ServerPlayer player, int floor) {
		// Feet go one block above the elevator at (0, floor, 0), so a refused ride reads back at y
		// floor + 1.
		player.m_6021_(0.5, floor + 1, 0.5);
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, floor, 0), Direction.UP);
		return player.m_20182_();
	}

	private static String lastMessage(ServerPlayer player) {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	void theElevatorTakesAnArcanePlayerToTheNextFloorUpOrDownSneakingAndWraps() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		for (int y : new int[] { 1, 10, 20 })
			level.m_7731_(new BlockPos(0, y, 0), EmberAndIcicleModBlocks.ISTP_BLOCK.get().m_49966_(), 3);
		Advancement arcane = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "incontactwiththearcane"));
		// Awards the advancement by its criterion name so that the elevator accepts the player.
		player.m_8960_().m_135988_(arcane, "incontactwiththearcane_0");

		// Arrivals are 1.1 above the destination block: from y 1 the next block up is y 10,
		// landing at 11.1; from the top block at y 20 it wraps to the lowest one, landing at 2.1.
		assertEquals(new Vec3(0.5, 11.1, 0.5), ride(player, 1));
		assertEquals(new Vec3(0.5, 2.1, 0.5), ride(player, 20));
		player.m_20260_(true);
		// Sneaking reverses the direction: from y 1 it wraps to y 20 (21.1), and from y 20 it goes
		// down to y 10.
		assertEquals(new Vec3(0.5, 21.1, 0.5), ride(player, 1));
		assertEquals(new Vec3(0.5, 11.1, 0.5), ride(player, 20));
	}

	@Test
	void theElevatorRefusesWithoutTheAdvancementOrWhileACryoMobHuntsAVisiblePlayer() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		level.m_7731_(new BlockPos(0, 1, 0), EmberAndIcicleModBlocks.ISTP_BLOCK.get().m_49966_(), 3);
		level.m_7731_(new BlockPos(0, 5, 0), EmberAndIcicleModBlocks.ISTP_BLOCK.get().m_49966_(), 3);
		// A refused ride leaves the player where ride() put them, at y 2.
		assertEquals(new Vec3(0.5, 2, 0.5), ride(player, 1));
		assertEquals("You lack the authority to use this.", lastMessage(player));

		Advancement arcane = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "incontactwiththearcane"));
		player.m_8960_().m_135988_(arcane, "incontactwiththearcane_0");
		Mob automaton = EmberAndIcicleModEntities.CRYOS_AUTOMATON.get().m_20615_(level);
		automaton.m_21557_(true);
		automaton.m_6021_(6.5, 1, 0.5);
		level.m_7967_(automaton);
		// The automaton, six blocks east, is made to target the player, which jams the elevator
		// even though the advancement is now held.
		automaton.m_6710_(player);
		assertEquals(new Vec3(0.5, 2, 0.5), ride(player, 1));
		assertEquals("The teleportation matrix is jammed by nearby hostiles!", lastMessage(player));
	}
}
