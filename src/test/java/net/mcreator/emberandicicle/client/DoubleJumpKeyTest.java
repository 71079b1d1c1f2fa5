/*
 * Presses the jump key on the client while the player wears the wanderer boots. It checks the
 * message captured in the packet handler's sentToServer list and the player's motion on both
 * server and client. The cooldown stored in the client player's persistent data then refuses a
 * second jump.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.network.WandererDoubleJumpKeyMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class DoubleJumpKeyTest {
	/**
	 * Key code 32 is the space key.
	 */
	private static final int SPACE = 32;

	@Test
	void pressingTheKeySendsTheMessageAndJumpsOnBothSides() {
		MinecraftServer server = Host.start();
		ServerPlayer player = server.m_6846_().m_11314_().get(0);
		Minecraft mc = Minecraft.m_91087_();
		List<Object> sent = EmberAndIcicleMod.PACKET_HANDLER.sentToServer;
		// The list is shared between tests, so earlier sends are cleared before counting.
		sent.clear();
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get()));
		mc.tick();

		// In mid-air, looking south: vertical speed set to 0.65, 0.45 added along the look.
		mc.pressKey(SPACE);
		assertEquals(1, sent.size());
		assertInstanceOf(WandererDoubleJumpKeyMessage.class, sent.get(0));
		assertEquals(new Vec3(0, 0.65, 0.45), player.m_20184_());
		assertEquals(new Vec3(0, 0.65, 0.45), mc.f_91074_.m_20184_()); // applied locally before any tick
		// The cooldown ends 100 ticks after the current game time.
		assertEquals(server.m_129783_().m_46467_() + 100, mc.f_91074_.getPersistentData().m_128454_("wind_jump_cd"));

		// Holding the key sends nothing more; a new press does, and the cooldown refuses the jump on both sides.
		mc.pressKey(SPACE);
		assertEquals(1, sent.size());
		mc.releaseKey(SPACE);
		// Motion is zeroed so that a refused jump shows as no change at all.
		player.m_20256_(Vec3.f_82478_);
		mc.tick();
		mc.pressKey(SPACE);
		// The new press still sends a message; the refusal comes from the cooldown on each side,
		// not from withholding the send.
		assertEquals(2, sent.size());
		assertEquals(Vec3.f_82478_, player.m_20184_());
		assertEquals(Vec3.f_82478_, mc.f_91074_.m_20184_());
	}
}
