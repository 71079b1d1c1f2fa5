/*
 * Checks how the anvil handles gems and dissolution scrolls. Anvil builds a new AnvilMenu for the
 * player and fills its two input slots, and result reads the output slot, so each assertion sees
 * what the menu computed from those inputs. Gear on the left and a gem on the right gives a copy
 * of the gear with the gem id under the lowest free key from Gem_1 to Gem_3. That costs 5 levels
 * and one item from the right. A scroll gives a copy with every Gem key removed and other tags
 * kept.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Host;

class AnvilSocketingTest {
	/** A fresh anvil of the player with the two stacks put into its inputs. */
	private static AnvilMenu anvil(ServerPlayer player, ItemStack left, ItemStack right) {
		// Each call makes a separate menu, so one check's inputs never carry over into the next.
		AnvilMenu menu = new AnvilMenu(1, player.m_150109_());
		menu.m_38853_(0).m_5852_(left);
		menu.m_38853_(1).m_5852_(right);
		return menu;
	}

	private static ItemStack result(AnvilMenu menu) {
		// Slot 2 is the output, and slots 0 and 1 are the inputs.
		return menu.m_38853_(2).m_7993_();
	}

	private static ItemStack item(Item item, int count) {
		return new ItemStack(item, count);
	}

	@Test
	void gemGoesIntoFirstFreeSlotOfACopy() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack sword = item(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get(), 1);
		AnvilMenu menu = anvil(player, sword, item(EmberAndIcicleModItems.GEMOF_WRATH.get(), 3));
		ItemStack out = result(menu).m_41777_();
		assertEquals("gem_of_wrath", out.m_41783_().m_128461_("Gem_1"));
		// The left input never gets a Gem_1 key, so socketing works on a copy of the gear.
		assertFalse(sword.m_41784_().m_128441_("Gem_1"), "the left input stays untouched");
		// Only one of the three gems on the right is charged, at a cost of 5 levels.
		assertEquals(5, menu.cost);
		assertEquals(1, menu.repairItemCountCost);
		// taking the result (shift-click) costs 5 levels and one gem
		player.f_36078_ = 7;
		menu.m_7648_(player, 2);
		assertEquals(2, player.f_36078_);
		assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_());

		// a gap at Gem_1 is filled before Gem_3
		out.m_41783_().m_128359_("Gem_2", "gem_of_vigor");
		// Leaves only Gem_2 set, so the next gem must fill Gem_1, the lowest free key, rather than
		// going after the last used one.
		out.m_41783_().m_128473_("Gem_1");
		ItemStack second = result(anvil(player, out, item(EmberAndIcicleModItems.GEMOF_BULWAR.get(), 1)));
		CompoundTag tag = second.m_41783_();
		assertEquals("gem_of_bulwark", tag.m_128461_("Gem_1"));
		assertEquals("gem_of_vigor", tag.m_128461_("Gem_2"));
		assertFalse(tag.m_128441_("Gem_3"));

		// With Gem_1 and Gem_2 taken, the acceleration gem lands in Gem_3.
		ItemStack third = result(anvil(player, second, item(EmberAndIcicleModItems.GEMOF_ACCELERATION.get(), 1)));
		assertEquals("gem_of_acceleration", third.m_41783_().m_128461_("Gem_3"));
		// a fourth gem on a full item gives nothing
		assertTrue(result(anvil(player, third, item(EmberAndIcicleModItems.GEMOF_RELIEF.get(), 1))).m_41619_());
	}

	@Test
	void noOutputForStackableOrNonGearLeftOrNonGemRight() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		// Three empty outputs: the vanilla f_42415_ on the left, which the test name counts as
		// stackable; an oath slab on the left; and a non-gem on the right.
		assertTrue(result(anvil(player, item(Items.f_42415_, 1), item(EmberAndIcicleModItems.GEMOF_WRATH.get(), 1))).m_41619_());
		assertTrue(result(anvil(player, item(EmberAndIcicleModItems.OATH_SLAB.get(), 1), item(EmberAndIcicleModItems.GEMOF_WRATH.get(), 1))).m_41619_());
		assertTrue(result(anvil(player, item(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get(), 1), item(Items.f_42415_, 1))).m_41619_());
	}

	@Test
	void dissolutionScrollRemovesEveryGem() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		ItemStack boots = item(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get(), 1);
		// Gem_1 and Gem_3 set with a gap at Gem_2, plus an unrelated int tag, show that every gem
		// key goes whatever the gaps, while other tags stay.
		boots.m_41784_().m_128359_("Gem_1", "gem_of_wrath");
		boots.m_41784_().m_128359_("Gem_3", "gem_of_vigor");
		boots.m_41784_().m_128405_("Other", 7);
		AnvilMenu menu = anvil(player, boots, item(EmberAndIcicleModItems.DISSOLUTION_SCROLL.get(), 2));
		CompoundTag tag = result(menu).m_41783_();
		assertFalse(tag.m_128441_("Gem_1") || tag.m_128441_("Gem_2") || tag.m_128441_("Gem_3"));
		assertEquals(7, tag.m_128451_("Other"));
		assertEquals(5, menu.cost);
		assertEquals(1, menu.repairItemCountCost);
		// The boots in the input still hold their gems.
		assertEquals("gem_of_wrath", boots.m_41783_().m_128461_("Gem_1"));
		// a scroll on an item without gems gives nothing, and is not taken for a gem
		assertTrue(result(anvil(player, item(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get(), 1), item(EmberAndIcicleModItems.DISSOLUTION_SCROLL.get(), 1))).m_41619_());
	}
}
