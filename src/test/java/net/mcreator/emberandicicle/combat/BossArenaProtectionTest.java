/*
 * Checks the rules that apply inside a mod structure placed over ARENA. A player gets one welcome
 * title and foreign mobs are removed, moved out or refused spawning. Survival players cannot break
 * or place blocks or use the pearl item, while listed exceptions like snow stay open. Explosions
 * spare protected blocks, and mobs may not grief. The arena helper places the structure through
 * Host.placeStructure, spawn gives null when a spawn is refused, and titles counts title packets
 * sent to the player. Effects are checked after server ticks or single actions.
 */
package net.mcreator.emberandicicle.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import org.junit.jupiter.api.Test;
import standin.Host;

class BossArenaProtectionTest {
	/**
	 * Spans blocks -16 to 16 on x and z and -8 to 16 on y, so 33 by 25 by 33.
	 */
	private static final BoundingBox ARENA = new BoundingBox(-16, -8, -16, 16, 16, 16);

	private static void arena(ServerLevel level, String structure) {
		Host.placeStructure(level, new ResourceLocation("ember_and_icicle", structure), ARENA);
	}

	/**
	 * Returns null when the spawn call gives null, which the tests read as a refused spawn. Only a
	 * non-null entity gets m_20242_(true).
	 */
	private static LivingEntity spawn(ServerLevel level, EntityType<? extends LivingEntity> type, int x, int z) {
		LivingEntity entity = type.m_262496_(level, new BlockPos(x, 0, z), MobSpawnType.COMMAND);
		if (entity != null)
			entity.m_20242_(true);
		return entity;
	}

	/**
	 * Counts the ClientboundSetTitleTextPacket entries among the packets sent to this player.
	 */
	private static long titles(ServerPlayer player) {
		return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSetTitleTextPacket).count();
	}

	@Test
	void aPlayerInTheArenaIsWelcomedOnceAndForeignMobsAreCleared() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// The ravager and golem start inside the arena; the imp is one of the mod's own mobs.
		LivingEntity ravager = spawn(level, EntityType.f_20518_, 2, 2), golem = spawn(level, EntityType.f_20460_, 10, 3);
		LivingEntity imp = spawn(level, EmberAndIcicleModEntities.FLAME_IMP.get(), -6, -6);
		arena(level, "emberbound_cathedral");
		for (int i = 0; i < 20; i++)
			server.tickServer();
		// Twenty ticks are enough for exactly one title, naming the structure.
		assertEquals(1, titles(player));
		assertEquals("Emberbound Cathedral", ((ClientboundSetTitleTextPacket) player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSetTitleTextPacket).findFirst().get()).getText().getString());
		assertTrue(ravager.m_213877_());
		// moved 20 blocks past the arena's east side, along the axis it was farther out on
		assertEquals(37.0, golem.m_20185_(), 1e-9);
		assertEquals(3.5, golem.m_20189_(), 1e-9);
		// The mod's own imp is left in place.
		assertFalse(imp.m_213877_());
		// a foreign monster spawning inside is refused; outside it spawns
		assertNull(spawn(level, EntityType.f_20518_, 5, 5));
		assertTrue(spawn(level, EntityType.f_20518_, 60, 60).m_6084_());
		// Another 40 ticks add no title, so the welcome is sent once.
		for (int i = 0; i < 40; i++)
			server.tickServer();
		assertEquals(1, titles(player));
	}

	@Test
	void aSurvivalPlayerCannotBreakOrPlaceBlocksOrUsePearlsInTheArena() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		arena(level, "cryos_technomantic_vault");
		// The outside position at 40, 40 lies past the box's 16, so no rule applies there.
		BlockPos slate = new BlockPos(3, 0, 3), snow = new BlockPos(4, 0, 4), outside = new BlockPos(40, 0, 40);
		for (BlockPos pos : new BlockPos[] { slate, outside })
			level.m_7731_(pos, EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		level.m_7731_(snow, Blocks.f_50125_.m_49966_(), 3);
		// The refused break must leave the slate and send the message to the player.
		assertFalse(player.f_8941_.destroyBlock(slate));
		assertSame(EmberAndIcicleModBlocks.VEILED_SLATE.get(), level.m_8055_(slate).m_60734_());
		assertEquals("You can't place or break blocks...", player.messages.get(0).getString());
		// snow is one of the vault's exceptions; outside the arena nothing is protected
		assertTrue(player.f_8941_.destroyBlock(snow));
		assertTrue(player.f_8941_.destroyBlock(outside));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.VEILED_SLATE.get()));
		// Placing on top of the slate fails and nothing is put above it.
		assertEquals(InteractionResult.FAIL, player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, slate, Direction.UP));
		assertTrue(level.m_8055_(slate.m_7494_()).m_60795_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42584_));
		// The held item's use is refused, and the last message is the pearl warning.
		assertEquals(InteractionResult.FAIL, player.f_8941_.useItem(InteractionHand.MAIN_HAND));
		assertEquals("Ender Pearls do not work in this domain...", player.messages.get(player.messages.size() - 1).getString());
		// In creative mode the same protected slate can be broken.
		player.f_8941_.changeGameMode("creative");
		assertTrue(player.f_8941_.destroyBlock(slate));
	}

	@Test
	void explosionsSpareProtectedBlocksAndMobsInTheArenaMayNotGrief() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		arena(level, "cryos_technomantic_vault");
		BlockPos slate = new BlockPos(0, 0, 0), snow = new BlockPos(1, 0, 0), outside = new BlockPos(60, 0, 60);
		level.m_7731_(slate, EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		level.m_7731_(snow, Blocks.f_50125_.m_49966_(), 3);
		// a mob exploding inside: mob griefing is denied, so not even the snow goes
		LivingEntity imp = spawn(level, EmberAndIcicleModEntities.FLAME_IMP.get(), 0, 1);
		// The imp is the source and the interaction is MOB, so the mob griefing rule applies.
		level.m_254849_(imp, 0.5, 0.5, 0.5, 2.0F, Level.ExplosionInteraction.MOB);
		assertFalse(level.m_8055_(snow).m_60795_());
		// a block explosion: the protected slate stays, the exception snow is blown up
		level.m_254849_(null, 0.5, 0.5, 0.5, 2.0F, Level.ExplosionInteraction.BLOCK);
		assertFalse(level.m_8055_(slate).m_60795_());
		assertTrue(level.m_8055_(snow).m_60795_());
		// outside the arena a mob explosion breaks blocks as usual
		level.m_7731_(outside, EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		LivingEntity far = spawn(level, EmberAndIcicleModEntities.FLAME_IMP.get(), 60, 61);
		// The same kind of explosion far outside the box clears the slate.
		level.m_254849_(far, 60.5, 0.5, 60.5, 2.0F, Level.ExplosionInteraction.MOB);
		assertTrue(level.m_8055_(outside).m_60795_());
	}
}
