/*
 * Checks the attribute bonuses that gems give. Socketed writes gem ids under Gem_1, Gem_2 and so
 * on in the order given. The helpers keep only the modifiers whose name starts with "Gem ". The
 * first test reads modifiers straight off the stacks, checking each gem's amount, that each is
 * MULTIPLY_BASE, and that they appear only for the item's own slot. The second equips stacks on a
 * player, ticks once after each change, and checks the player's resulting attribute values.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class GemAttributesTest {
	private static ItemStack socketed(Item item, String... gems) {
		ItemStack stack = new ItemStack(item);
		for (int i = 0; i < gems.length; i++)
			stack.m_41784_().m_128359_("Gem_" + (i + 1), gems[i]);
		return stack;
	}

	private static Collection<AttributeModifier> gemModifiers(ItemStack stack, EquipmentSlot slot) {
		return stack.m_41638_(slot).values().stream().filter(m -> m.m_22214_().startsWith("Gem ")).toList();
	}

	private static void assertGem(ItemStack stack, EquipmentSlot slot, Attribute attribute, double amount) {
		// orElseThrow fails the test when the attribute has no gem modifier at all.
		AttributeModifier modifier = stack.m_41638_(slot).get(attribute).stream().filter(m -> m.m_22214_().startsWith("Gem ")).findFirst().orElseThrow();
		assertEquals(amount, modifier.m_22218_());
		assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, modifier.m_22217_());
	}

	@Test
	void gemsAddMultiplyBaseModifiersOnlyForTheItemsOwnSlot() {
		Host.start();
		ItemStack sword = socketed(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get(), "gem_of_vigor", "gem_of_lightness", "gem_of_acceleration");
		ItemStack chest = socketed(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get(), "gem_of_bulwark", "gem_of_wrath", "gem_of_relief");
		// Per sword gem: vigor gives 0.05 on f_22276_, lightness 0.03 on f_22283_, and
		// acceleration 0.03 on f_22279_.
		assertGem(sword, EquipmentSlot.MAINHAND, Attributes.f_22276_, 0.05);
		assertGem(sword, EquipmentSlot.MAINHAND, Attributes.f_22283_, 0.03);
		assertGem(sword, EquipmentSlot.MAINHAND, Attributes.f_22279_, 0.03);
		// Exactly three gem modifiers in the main hand, one for each gem.
		assertEquals(3, gemModifiers(sword, EquipmentSlot.MAINHAND).size());
		// wrath and relief add no attribute
		assertGem(chest, EquipmentSlot.CHEST, Attributes.f_22284_, 0.03);
		assertEquals(1, gemModifiers(chest, EquipmentSlot.CHEST).size());
		// The sword gives nothing in the off hand, head or chest, and the chest plate gives
		// nothing in the main hand.
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.OFFHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST })
			assertTrue(gemModifiers(sword, slot).isEmpty(), slot.toString());
		assertTrue(gemModifiers(chest, EquipmentSlot.MAINHAND).isEmpty());
	}

	@Test
	void playerHoldingAndWearingSocketedItemsGetsTheirBonuses() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get()));
		// One tick after equipping lets the player's attributes take in the items, and these
		// gemless values are the baseline for the ratios below.
		server.tickServer();
		double armor = player.m_21133_(Attributes.f_22284_), attackSpeed = player.m_21133_(Attributes.f_22283_), speed = player.m_21133_(Attributes.f_22279_);
		// The gemless value of f_22276_ is 20.
		assertEquals(20.0, player.m_21133_(Attributes.f_22276_));

		// two vigor gems in two gem slots count twice
		player.m_8061_(EquipmentSlot.MAINHAND, socketed(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get(), "gem_of_vigor", "gem_of_lightness", "gem_of_vigor"));
		player.m_8061_(EquipmentSlot.CHEST, socketed(EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get(), "gem_of_bulwark", "gem_of_acceleration"));
		server.tickServer();
		// Two vigor gems at 0.05 each on a base of 20: 20 * (1 + 0.05 + 0.05) = 22.
		assertEquals(22.0, player.m_21133_(Attributes.f_22276_), 1e-9);
		// Each of the other three attributes gets one 0.03 gem, from the sword or the chest plate,
		// so its baseline is scaled by 1.03.
		assertEquals(armor * 1.03, player.m_21133_(Attributes.f_22284_), 1e-9);
		assertEquals(attackSpeed * 1.03, player.m_21133_(Attributes.f_22283_), 1e-9);
		assertEquals(speed * 1.03, player.m_21133_(Attributes.f_22279_), 1e-9);

		// the sword moved to the off hand no longer gives its gems
		player.m_8061_(EquipmentSlot.OFFHAND, player.m_21205_());
		player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		server.tickServer();
		assertEquals(20.0, player.m_21133_(Attributes.f_22276_), 1e-9);
	}
}
