/*
 * Runs each stele and torn-note pair through both ways of opening its lore screen: using the
 * placed block and using the held item. After each open it compares the server player's container
 * menu class and the client's current screen class with the record's expected pair. It then closes
 * both sides so the next check starts clean. All four blocks reuse one position, each placement
 * replacing the previous block.
 */
package net.mcreator.emberandicicle.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.mcreator.emberandicicle.client.gui.ISTornNotesGuiScreen;
import net.mcreator.emberandicicle.client.gui.SteleIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIGUIScreen;
import net.mcreator.emberandicicle.client.gui.SteleIIIGUIScreen;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.world.inventory.ISTornNotesGuiMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIGUIMenu;
import net.mcreator.emberandicicle.world.inventory.SteleIIIGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoreScreenBlockTest {
	/**
	 * Expected pairing of a block and its item with the menu and screen classes that both of them
	 * must open.
	 */
	private record Lore(Block block, Item item, Class<?> menu, Class<?> screen) {
	}

	@Test
	void steleAndTornNoteBlocksAndItemsOpenTheirScreens() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Minecraft client = Minecraft.m_91087_();
		List<Lore> lore = List.of(new Lore(EmberAndIcicleModBlocks.POETIC_STELE_I_BLOCK.get(), EmberAndIcicleModItems.POETIC_STELE_I.get(), SteleIGUIMenu.class, SteleIGUIScreen.class),
				new Lore(EmberAndIcicleModBlocks.POETIC_STELE_II_BLOCK.get(), EmberAndIcicleModItems.POETIC_STELE_II.get(), SteleIIGUIMenu.class, SteleIIGUIScreen.class),
				new Lore(EmberAndIcicleModBlocks.POETIC_STELE_III_BLOCK.get(), EmberAndIcicleModItems.POETIC_STELLE_III.get(), SteleIIIGUIMenu.class, SteleIIIGUIScreen.class),
				new Lore(EmberAndIcicleModBlocks.IS_TORN_NOTE_OF_THE_WANDERER_BLOCK.get(), EmberAndIcicleModItems.IS_TORNNOTESOFTHEWANDERER.get(), ISTornNotesGuiMenu.class, ISTornNotesGuiScreen.class));
		BlockPos pos = new BlockPos(2, 1, 2);
		for (Lore entry : lore) {
			server.m_129783_().m_7731_(pos, entry.block().m_49966_(), 3);
			player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
			// Exact class equality, so a subclass of the expected menu or screen would fail.
			assertEquals(entry.menu(), player.f_36095_.getClass());
			assertEquals(entry.screen(), client.f_91080_.getClass());
			// Both sides are reset before the item check, because block and item open the same
			// classes; a menu left open here would let a failed item open pass.
			client.m_91152_(null);
			player.m_6915_();

			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(entry.item()));
			player.f_8941_.useItem(InteractionHand.MAIN_HAND);
			assertEquals(entry.menu(), player.f_36095_.getClass());
			assertEquals(entry.screen(), client.f_91080_.getClass());
			client.m_91152_(null);
			player.m_6915_();
			// Empties the hand so the next block use is not made with this item.
			player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		}
		// After the loop no screen is left open on the client.
		assertNull(client.f_91080_);
	}
}
