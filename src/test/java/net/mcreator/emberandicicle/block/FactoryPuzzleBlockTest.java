/*
 * Drives the factory puzzle on a started server. Each test builds the same hall with hall(), acts
 * as the player through useItemOn calls, and reads back four things: block animation values, the
 * terminal's stored PuzzleSequence string, barrier counts and chat messages. Ticks are counted
 * exactly, so the asserted animation stages fix the delays between a use and the entrance opening.
 * The three tests cover the spelled code with its advancement, the runic card against both
 * entrance kinds, and a wrong or empty sequence with its lockdown and later recovery.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class FactoryPuzzleBlockTest {
	/**
	 * The entrance at z 6 lies inside the box that barriers() counts, and the player spot at z 3.5
	 * lies between it and the terminal.
	 */
	private static final BlockPos TERMINAL = new BlockPos(0, 1, 0), ENTRANCE = new BlockPos(0, 1, 6);

	/** A floor, the terminal, the five pillars (C, R, Y, O, S, west to east) and the player beside the terminal. */
	private static ServerLevel hall(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50354_.m_49966_(), 3);
		level.m_7731_(TERMINAL, EmberAndIcicleModBlocks.ISTERMINALCRYOBLOCK.get().m_49966_(), 3);
		List<RegistryObject<Block>> pillars = List.of(EmberAndIcicleModBlocks.ISCRYO_CAELYXPILAR, EmberAndIcicleModBlocks.ISCRYO_RYKARNPILAR, EmberAndIcicleModBlocks.ISCRYO_YSHAARPILAR,
				EmberAndIcicleModBlocks.ISCRYO_ORVAHNPILAR, EmberAndIcicleModBlocks.ISCRYO_SYCRISPILAR);
		// Placement follows list order, so pillar(0) is C and pillar(4) is S, as the tests assume
		// when they click by index.
		for (int i = 0; i < 5; i++)
			level.m_7731_(pillar(i), pillars.get(i).get().m_49966_(), 3);
		// The player is moved three blocks south of the terminal; the tests later fetch this same
		// player with get(0).
		server.m_6846_().m_11314_().get(0).m_6021_(0.5, 1, 3.5);
		return level;
	}

	private static BlockPos pillar(int i) {
		// Spaces the pillars two apart on row z -3: i = 0 gives x -4 and i = 2 gives (0, 1, -3),
		// straight north of the terminal.
		return new BlockPos(-4 + 2 * i, 1, -3);
	}

	private static int animation(ServerLevel level, BlockPos pos, IntegerProperty animation) {
		return level.m_8055_(pos).m_61143_(animation);
	}

	private static String sequence(ServerLevel level) {
		// One letter is appended per pillar use, and the string is empty again after a lockdown
		// reset.
		return level.m_7702_(TERMINAL).getPersistentData().m_128461_("PuzzleSequence");
	}

	private static void use(ServerPlayer player, BlockPos pos) {
		// Clicks the top face of pos with whatever the main hand currently holds.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
	}

	/** Places the entrance item as the player does, on the floor below the position. */
	private static void place(ServerPlayer player, Block entrance, BlockPos pos) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(entrance));
		// The item lands at pos itself; the hand is emptied afterwards so later use() calls act
		// bare-handed.
		player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
	}

	private static int barriers(ServerLevel level) {
		int count = 0;
		// Box of 9 by 5 by 9 (x -4..4, y 1..5, z 2..10) around the entrance: 15 barriers right
		// after placing either entrance, 0 once it has opened or been broken.
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-4, 1, 2), new BlockPos(4, 5, 10)))
			count += level.m_8055_(pos).m_60713_(EmberAndIcicleModBlocks.BARRIBLOCK.get()) ? 1 : 0;
		return count;
	}

	private static String lastMessage(ServerPlayer player) {
		// Throws if the player has received no message yet, since it indexes size() - 1.
		return player.messages.get(player.messages.size() - 1).getString();
	}

	private static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	@Test
	void thePillarsSpellingCryosOpenTheEntranceAndAwardBrainOverBrawn() {
		MinecraftServer server = Host.start();
		ServerLevel level = hall(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		place(player, EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE.get(), ENTRANCE);
		assertEquals(15, barriers(level));
		// Clicks C, R, Y, C, O, S: the repeated index 0 still appends its letter, so a pillar may
		// be used twice in one code.
		for (int i : new int[] { 0, 1, 2, 0, 3, 4 })
			use(player, pillar(i));
		assertEquals("CRYOS", sequence(level));
		assertEquals(1, animation(level, pillar(0), IscryoCaelyxpilarBlock.ANIMATION));
		// Right after its click C shows stage 1; 16 ticks later the last-clicked pillar, S, has
		// reached stage 2.
		tick(server, 16);
		assertEquals(2, animation(level, pillar(4), IscryoSycrispilarBlock.ANIMATION));

		use(player, TERMINAL);
		assertEquals(1, animation(level, TERMINAL, IsterminalcryoblockBlock.ANIMATION));
		// For 79 ticks after the terminal use the entrance stays at 0; the 80th tick moves the
		// terminal to 2 and the entrance to 1 together, with all barriers still standing.
		tick(server, 79);
		assertEquals(0, animation(level, ENTRANCE, ISFactoryEntranceBlock.ANIMATION));
		tick(server, 1);
		assertEquals(2, animation(level, TERMINAL, IsterminalcryoblockBlock.ANIMATION));
		assertEquals(1, animation(level, ENTRANCE, ISFactoryEntranceBlock.ANIMATION));
		assertEquals(15, barriers(level));
		// At 180 ticks after the use the entrance reaches stage 2, all 15 barriers are gone and
		// the advancement is done.
		tick(server, 100);
		assertEquals(2, animation(level, ENTRANCE, ISFactoryEntranceBlock.ANIMATION));
		assertEquals(0, barriers(level));
		Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "brain_over_brawn"));
		assertTrue(player.m_8960_().m_135996_(advancement).m_8193_());
	}

	@Test
	void theRunicCardOpensTheVerticalDoorAndIsSpent() {
		MinecraftServer server = Host.start();
		ServerLevel level = hall(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.RUNIC_PUNCHED_CARD.get()));
		use(player, TERMINAL);
		// With no vertical entrance placed, the card is refused with this message and is not
		// consumed.
		assertEquals("§e[ERROR] Connection failed. No compatible vertical entrance detected.", lastMessage(player));
		assertFalse(player.m_21205_().m_41619_());

		// Keeps the card stack because place() empties the main hand; it is put back before the
		// second use.
		ItemStack card = player.m_21205_();
		place(player, EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE_VERT.get(), ENTRANCE);
		assertEquals(15, barriers(level));
		player.m_21008_(InteractionHand.MAIN_HAND, card);
		use(player, TERMINAL);
		assertTrue(player.m_21205_().m_41619_());
		// The same 180-tick total as the horizontal entrance before stage 2 and barrier removal.
		tick(server, 180);
		assertEquals(2, animation(level, ENTRANCE, ISFactoryEntranceVertBlock.ANIMATION));
		assertEquals(0, barriers(level));
	}

	@Test
	void aWrongSequenceLocksTheTerminalDownAndAnEmptyOneIsRefused() {
		MinecraftServer server = Host.start();
		ServerLevel level = hall(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		place(player, EmberAndIcicleModBlocks.IS_FACTORY_ENTRANCE.get(), ENTRANCE);
		// Using the terminal before any pillar is clicked is denied and does not start its
		// animation.
		use(player, TERMINAL);
		assertEquals("§c[ACCESS DENIED]", lastMessage(player));
		assertEquals(0, animation(level, TERMINAL, IsterminalcryoblockBlock.ANIMATION));

		// A flame imp stands at (4.5, 1, 0.5), east of the terminal, to show the lockdown's push
		// and effects on a mob.
		Mob imp = EmberAndIcicleModEntities.FLAME_IMP.get().m_20615_(level);
		imp.m_21557_(true);
		imp.m_6021_(4.5, 1, 0.5);
		level.m_7967_(imp);
		use(player, pillar(1));
		use(player, pillar(0));
		// Letters follow click order, R then C, not pillar order.
		assertEquals("RC", sequence(level));
		use(player, TERMINAL);
		// A wrong submission clears the sequence and resets both clicked pillars to animation 0.
		assertEquals("§4[CRITICAL ERROR] Invalid sequence! CRYOGENIC LOCKDOWN INITIATED!", lastMessage(player));
		assertEquals("", sequence(level));
		assertEquals(0, animation(level, pillar(0), IscryoCaelyxpilarBlock.ANIMATION));
		assertEquals(0, animation(level, pillar(1), IscryoRykarnpilarBlock.ANIMATION));
		// While locked down, further uses get only the frozen message.
		use(player, TERMINAL);
		assertEquals("§b[SYSTEM FROZEN] Terminal in lockdown mode.", lastMessage(player));

		tick(server, 20);
		// Pushed away from the terminal (the imp stands east of it), with Cryo and blizzard blindness on everyone not in creative.
		assertTrue(imp.m_20184_().f_82479_ > 0.5);
		assertEquals(1, imp.m_21124_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()).m_19564_());
		assertEquals(3, imp.m_21124_(EmberAndIcicleModMobEffects.BLIZZARD_BLINDNESS_POTION_EFFECT.get()).m_19564_());
		assertTrue(player.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
		// After 600 ticks in all since the wrong submission, the lockdown is over and the terminal
		// gives the ordinary denial again.
		tick(server, 580);
		use(player, TERMINAL);
		assertEquals("§c[ACCESS DENIED]", lastMessage(player));

		// Removing the entrance clears its barrier blocks.
		player.f_8941_.changeGameMode("creative");
		player.f_8941_.destroyBlock(ENTRANCE);
		assertEquals(0, barriers(level));
	}
}
