/*
 * Checks the oath slab. The player fills a slab's menu with gems and uses it on an ember statue.
 * The statue becomes linked, gains bonuses from the gems, records gem counts, and the player gets
 * an advancement. LinkStatue does the whole setup and hands the interaction result back through a
 * one-element array, since it returns the statue. The second test shows a linked statue refuses
 * another slab, and a dissolution scroll unlinks it and takes the bonuses away.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.world.inventory.OathSlabGuiMenu;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class OathSlabTest {
	/** The player opens a slab's menu and shift-clicks two bulwark gems and a vigor gem into it, then uses it on a new statue at 30 health. */
	private static EmberStatueEntity linkStatue(ServerPlayer player, InteractionResult[] result) {
		ServerLevel level = (ServerLevel) player.m_9236_();
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.OATH_SLAB.get()));
		// Inventory slots 9 and 10 hold the gems that will be moved into the menu.
		player.m_150109_().m_6836_(9, new ItemStack(EmberAndIcicleModItems.GEMOF_BULWAR.get(), 2));
		player.m_150109_().m_6836_(10, new ItemStack(EmberAndIcicleModItems.GEMOF_VIGOR.get()));
		// Using the slab opens its menu, which the next line requires to be an OathSlabGuiMenu.
		player.f_8941_.useItem(InteractionHand.MAIN_HAND);
		OathSlabGuiMenu menu = assertInstanceOf(OathSlabGuiMenu.class, player.f_36095_);
		for (int index : new int[] { 3, 3, 4 }) // inventory slots 9 and 10 sit at menu slots 3 and 4, after the 3 gem slots
			assertFalse(menu.m_7648_(player, index).m_41619_());
		player.m_6915_();
		EmberStatueEntity statue = EmberAndIcicleModEntities.EMBER_STATUE.get().m_20615_(level);
		statue.m_6034_(1, 0, 0);
		level.m_7967_(statue);
		// Thirty health, below the maximum, lets the test see that linking heals to the raised
		// maximum.
		statue.m_21153_(30);
		result[0] = player.f_8941_.interact(statue, InteractionHand.MAIN_HAND);
		return statue;
	}

	@Test
	void slabWithGemsLinksToTheEntity() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		InteractionResult[] result = new InteractionResult[1];
		EmberStatueEntity statue = linkStatue(player, result);
		assertEquals(InteractionResult.SUCCESS, result[0]);
		assertTrue(player.m_21205_().m_41619_(), "the slab is used up");
		assertTrue(statue.getPersistentData().m_128441_("EquippedOathSlab"));
		// Armour is the base 3.5 plus 1 for each bulwark gem: 3.5 + 2 = 5.5.
		assertEquals(3.5 + 2, statue.m_21133_(Attributes.f_22284_), 1e-9);
		// One vigor gem gives 5%, so max health is 50 * 1.05 = 52.5, and health goes from 30 up to
		// that.
		assertEquals(50 * 1.05, statue.m_21133_(Attributes.f_22276_), 1e-9);
		assertEquals(52.5f, statue.m_21223_(), 1e-4, "healed to the raised maximum");
		// Counts are keyed by item id such as gemof_bulwar, not by the gem_of names used in socket
		// tags.
		assertEquals(2, statue.getOathGemCount("gemof_bulwar"));
		assertEquals(1, statue.getOathGemCount("gemof_vigor"));
		assertEquals(0, statue.getOathGemCount("gemof_wrath"));
		Advancement carved = server.m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "carvedin_stone_advancement"));
		assertTrue(player.m_8960_().m_135996_(carved).m_8193_());
	}

	@Test
	void secondSlabIsRefusedAndTheScrollUnlinks() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		InteractionResult[] result = new InteractionResult[1];
		EmberStatueEntity statue = linkStatue(player, result);

		ItemStack second = new ItemStack(EmberAndIcicleModItems.OATH_SLAB.get());
		player.m_21008_(InteractionHand.MAIN_HAND, second);
		// The refused slab stays in hand with count 1, and armour stays at 5.5.
		assertEquals(InteractionResult.FAIL, player.f_8941_.interact(statue, InteractionHand.MAIN_HAND));
		// The refusal is the last chat message the player received.
		assertEquals("§cThis entity is already linked to an Oath Slab.", player.messages.get(player.messages.size() - 1).getString());
		assertEquals(1, second.m_41613_());
		assertEquals(5.5, statue.m_21133_(Attributes.f_22284_), 1e-9);

		// A stack of two scrolls shows that only one is used: 2 - 1 = 1.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EmberAndIcicleModItems.DISSOLUTION_SCROLL.get(), 2));
		player.m_20260_(true);
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.interact(statue, InteractionHand.MAIN_HAND));
		assertEquals(1, player.m_21205_().m_41613_());
		assertFalse(statue.getPersistentData().m_128441_("EquippedOathSlab"));
		// The bonuses are removed: armour back to 3.5, max health back to 50, and the 52.5 health
		// cut down to 50.
		assertEquals(3.5, statue.m_21133_(Attributes.f_22284_), 1e-9);
		assertEquals(50, statue.m_21133_(Attributes.f_22276_), 1e-9);
		assertEquals(50, statue.m_21223_(), 1e-4, "health clamped to the lowered maximum");
		assertEquals(0, statue.getOathGemCount("gemof_bulwar"));
	}
}
