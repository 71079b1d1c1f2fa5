/*
 * Checks the tooltip lines that socketed gems add. It compares a plain sword's tooltip with the
 * same item's tooltip after gem tags are written, so every line past the plain count belongs to
 * the gem section.
 */
package net.mcreator.emberandicicle.gems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import standin.Host;

class GemTooltipTest {
	private static List<String> tooltip(ItemStack stack) {
		// Every tooltip here uses the client player of the Minecraft instance and
		// TooltipFlag.f_256752_.
		return stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
	}

	@Test
	void socketedItemListsItsGemsUnderAHeader() {
		Host.start();
		ItemStack sword = new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		// The plain line count marks where the gem section begins.
		int plain = tooltip(sword).size();
		sword.m_41784_().m_128359_("Gem_1", "gem_of_wrath");
		sword.m_41784_().m_128359_("Gem_3", "gem_of_acceleration");
		List<Component> lines = sword.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
		// The section is a blank spacer, the header, then one diamond line per known gem with its
		// bonus, in key order Gem_1 then Gem_3, with no line for the gap.
		assertEquals(List.of(" ", "Socketed Gems:", " ♦ Gem of Wrath (+3% Damage)", " ♦ Gem of Acceleration (+3% Speed)"),
				lines.subList(plain, lines.size()).stream().map(Component::getString).toList());
		// The header sits at plain + 1, just after the spacer.
		assertEquals(ChatFormatting.DARK_PURPLE, lines.get(plain + 1).m_7383_().getColor());

		// an unknown gem id brings up the header only
		ItemStack odd = new ItemStack(EmberAndIcicleModItems.WANDERERS_EDGE_SWORD.get());
		odd.m_41784_().m_128359_("Gem_2", "gem_of_nothing");
		assertEquals(List.of(" ", "Socketed Gems:"), tooltip(odd).subList(plain, plain + 2));
		// The unknown id adds no line of its own, so the header is the last line.
		assertEquals(plain + 2, tooltip(odd).size());
	}
}
