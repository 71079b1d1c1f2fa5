/*
 * Follows the ember statue through its life with one owner: summoned from its item, it fights what
 * the owner hits and answers sneaking uses by cycling follow, sit and wander. Its charged blast
 * scales with wrath gems and levels it up. A lethal hit leaves it dormant until blaze powder
 * revives it, and it can be stored back in the item. floor lays a 49 by 49 floor, summon uses a
 * fresh summon item and returns the statue found in the level, and golem places an iron golem
 * target. Assertions read the statue's public fields and the player's recorded messages.
 */
package net.mcreator.emberandicicle.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;
import standin.Host;

class EmberStatueTest {
	private static ServerLevel floor(MinecraftServer server) {
		ServerLevel level = server.m_129783_();
		for (int x = -24; x <= 24; x++)
			for (int z = -24; z <= 24; z++)
				level.m_7731_(new BlockPos(x, -1, z), EmberAndIcicleModBlocks.VEILED_SLATE.get().m_49966_(), 3);
		return level;
	}

	/** The player right-clicks with a fresh summon item; the statue it releases. */
	private static EmberStatueEntity summon(ServerLevel level, ServerPlayer player) {
		// Each call puts a new summon item in the main hand, replacing whatever was held; the
		// statue returned is the first one level.entities() yields.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.SUMMON_EMBER_STATUE.get()));
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		return (EmberStatueEntity) level.entities().stream().filter(e -> e instanceof EmberStatueEntity).findFirst().orElseThrow();
	}

	private static IronGolem golem(ServerLevel level, double x, double z) {
		IronGolem golem = EntityType.f_20460_.m_20615_(level);
		golem.m_6034_(x, 0, z);
		level.m_7967_(golem);
		return golem;
	}

	@Test
	void summonedStatueFightsWhatItsOwnerHits() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		EmberStatueEntity statue = summon(level, player);
		assertSame(player, statue.m_269323_());
		assertEquals(1.5, statue.m_20189_(), 1e-6);
		// Summoning also completes the ember_and_icicle behindthe_red_line advancement for the
		// owner.
		assertFalse(player.m_21205_().m_41783_().m_128471_("HasStatueInside"));
		assertTrue(player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle:behindthe_red_line_advancement"))).m_8193_());

		IronGolem golem = golem(level, 0, 6);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// The owner punches the golem with an empty hand; the loop waits at most 200 ticks for the
		// statue's first experience.
		player.f_8941_.attack(golem);
		for (int t = 0; t < 200 && statue.statueExp == 0; t++)
			server.tickServer();
		assertSame(golem, statue.m_5448_());
		assertTrue(statue.statueExp > 0);
		// A golem starts at 100 health and a bare punch takes 1, so a value below 99 shows the
		// statue's own blows landed, and those blows also set the golem on fire.
		assertTrue(golem.m_21223_() < 99.0F);
		assertTrue(golem.m_20094_() > 0);
	}

	@Test
	void ownersSneakUseCyclesFollowSitWander() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		EmberStatueEntity statue = summon(level, player);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// Only a sneaking owner with an empty hand moves the cycle: 0 is follow, 1 is sit with the
		// sit flag set, and 2 is wander with the flag cleared and m_21536_ true. The next use goes
		// back to 0 and sends the follow message.
		player.m_20260_(true);
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(1, statue.getBehaviorState());
		assertTrue(statue.m_21827_());
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(2, statue.getBehaviorState());
		assertFalse(statue.m_21827_());
		assertTrue(statue.m_21536_());
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(0, statue.getBehaviorState());
		assertFalse(statue.m_21536_());
		assertEquals("§eEmber Statue is now following you.", player.messages.get(player.messages.size() - 1).getString());

		// Without sneaking the hand is no order.
		player.m_20260_(false);
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(0, statue.getBehaviorState());
	}

	@Test
	void fullChargeBlastScalesWithWrathGemsAndLevelsUp() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		EmberStatueEntity statue = summon(level, player);
		ItemStack slab = new ItemStack(EmberAndIcicleModItems.OATH_SLAB.get());
		// Two wrath gems go into slots 0 and 1 of the slab's item handler; using the slab on the
		// statue installs them, so getOathGemCount reports 2.
		slab.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(gems -> {
			gems.insertItem(0, new ItemStack(EmberAndIcicleModItems.GEMOF_WRATH.get()), false);
			gems.insertItem(1, new ItemStack(EmberAndIcicleModItems.GEMOF_WRATH.get()), false);
		});
		player.m_21008_(InteractionHand.MAIN_HAND, slab);
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(2, statue.getOathGemCount("gemof_wrath"));

		// Ten charge stacks and a target within 4 blocks force the blast; its first hit is 10 x 0.7 x 2 x 1.06.
		player.m_6021_(0, 0, -8);
		IronGolem golem = golem(level, 0, 4);
		statue.m_6710_(golem);
		// The first blast hit is 10 x 0.7 x 2 x 1.06 = 14.84, and it adds 14 x 1.06 = 14.84
		// experience, taking 140 to 154.84 and up to level 1. All 10 stacks are spent.
		statue.effigyChargeStacks = 10;
		statue.statueExp = 140.0F;
		for (int t = 0; t < 40 && statue.statueLevel == 0; t++)
			server.tickServer();
		assertEquals(140.0F + 14.0F * 1.06F, statue.statueExp, 1e-3);
		assertEquals(0, statue.effigyChargeStacks);
		assertTrue(golem.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get()));
		assertEquals(1, statue.statueLevel);
		assertEquals(60.0, statue.m_21233_(), 1e-6);
		assertEquals(4.025, statue.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
		assertEquals("§6⭐ Your Ember Statue has reached Level 1! ⭐", player.messages.get(player.messages.size() - 1).getString());
		assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("emberstatuelevelup")));
	}

	@Test
	void lethalHitLeavesItDormantUntilBlazePowder() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		EmberStatueEntity statue = summon(level, player);
		// A lethal 500-point hurt is refused. Health is held at 0.1 while the statue dies, and 40
		// ticks later it is dormant but still in the level.
		assertFalse(statue.m_6469_(level.m_269111_().m_269425_(), 500.0F));
		assertTrue(statue.isDying());
		assertEquals(0.1F, statue.m_21223_(), 1e-6);
		for (int t = 0; t < 40; t++)
			server.tickServer();
		assertTrue(statue.isDormant());
		assertFalse(statue.m_213877_());
		assertEquals("The Ember Statue of " + player.m_6302_() + " has been defeated!", player.messages.get(player.messages.size() - 1).getString());
		// While dormant it refuses more damage and stays at 0.1.
		assertFalse(statue.m_6469_(level.m_269111_().m_269425_(), 5.0F));
		assertEquals(0.1F, statue.m_21223_(), 1e-6);

		// Two powders: the first use on the dormant statue starts a revive at 5 health and takes
		// exactly one. The 30-tick revive has to end before the second use counts as a heal of 5.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42593_, 2));
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertFalse(statue.isDormant());
		assertTrue(statue.isReviving());
		assertEquals(5.0F, statue.m_21223_(), 1e-6);
		assertEquals(1, player.m_21205_().m_41613_());
		for (int t = 0; t < 30; t++)
			server.tickServer();
		assertFalse(statue.isReviving());
		// Awake and hurt, the powder heals 5.
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertEquals(10.0F, statue.m_21223_(), 1e-6);
		assertTrue(player.m_21205_().m_41619_());
	}

	@Test
	void summonItemStoresTheStatueAndOnlyItsOwnerReleasesIt() {
		MinecraftServer server = Host.start();
		ServerLevel level = floor(server);
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		EmberStatueEntity statue = summon(level, player);
		UUID id = statue.m_20148_();
		statue.statueLevel = 2;
		statue.setBehaviorState(1);
		ItemStack item = player.m_21205_();
		// Using the item that released the statue takes the statue back: the entity is removed,
		// HasStatueInside is set and the is_empty item property reads 0.0.
		player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		assertTrue(statue.m_213877_());
		assertTrue(item.m_41783_().m_128471_("HasStatueInside"));
		ClampedItemPropertyFunction isEmpty = ItemProperties.m_117829_(item.m_41720_(), new ResourceLocation("ember_and_icicle:is_empty"));
		assertEquals(0.0F, isEmpty.m_142187_(item, null, player, 0));
		// The filled item refuses a second statue, so the stored one is not overwritten.
		EmberStatueEntity second = summon(level, player);
		player.m_21008_(InteractionHand.MAIN_HAND, item);
		player.f_8941_.interact(second, InteractionHand.MAIN_HAND);
		assertFalse(second.m_213877_());
		// The stored UUID still names the first statue after the item is used on the second one.
		assertEquals(id, item.m_41783_().m_128469_("StatueData").m_128342_("UUID"));
		second.m_146870_();
		server.tickServer();

		// A second, newly placed player holding the filled item is refused with a message;
		// StatueData stays and no statue appears.
		ServerPlayer stranger = new ServerPlayer(server, level, UUID.randomUUID());
		server.m_6846_().placeNewPlayer(stranger);
		stranger.m_21008_(InteractionHand.MAIN_HAND, item);
		stranger.f_8941_.useItem(InteractionHand.MAIN_HAND);
		assertEquals("This Ember Statue does not obey you...", stranger.messages.get(0).getString());
		assertTrue(item.m_41783_().m_128441_("StatueData"));
		assertTrue(level.entities().stream().noneMatch(e -> e instanceof EmberStatueEntity));

		player.m_21008_(InteractionHand.MAIN_HAND, item);
		// The owner's use restores the same UUID, level 2 with max health 80, and the sit from
		// behavior state 1. It then clears both tags, so is_empty reads 1.0.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		EmberStatueEntity back = (EmberStatueEntity) level.entities().stream().filter(e -> e instanceof EmberStatueEntity).findFirst().orElseThrow();
		assertEquals(id, back.m_20148_());
		assertEquals(2, back.statueLevel);
		assertEquals(80.0, back.m_21233_(), 1e-6);
		assertTrue(back.m_21827_());
		assertFalse(item.m_41783_().m_128471_("HasStatueInside"));
		assertFalse(item.m_41783_().m_128441_("StatueData"));
		assertEquals(1.0F, isEmpty.m_142187_(item, null, player, 0));
		// An empty item fails.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		// Still only one statue, which keeps its owner and has no target.
		assertEquals(1, level.entities().stream().filter(e -> e instanceof EmberStatueEntity).count());
		assertNotNull(back.m_269323_());
		assertNull(back.m_5448_());
	}
}
