// Stand-in for Minecraft's LocalPlayer (not the real game): the client's own player; it follows the server player it stands for and sees that player's effects and inventory.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
	/** The server's player this client player stands for (same UUID). */
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.m_20148_());
		this.serverPlayer = serverPlayer;
		followServerPlayer();
	}

	/** Host: takes the server player's place, turn, motion and age, as the game's position packets would. */
	public void followServerPlayer() {
		f_19854_ = m_20185_();
		f_19855_ = m_20186_();
		f_19856_ = m_20189_();
		m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		m_146922_(serverPlayer.m_146908_());
		m_146926_(serverPlayer.m_146909_());
		m_20256_(serverPlayer.m_20184_());
		f_20883_ = serverPlayer.f_20883_;
		f_19797_ = serverPlayer.f_19797_;
	}

	@Override
	public boolean m_6084_() {
		return serverPlayer.m_6084_();
	}

	@Override
	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return serverPlayer.m_21124_(effect);
	}

	@Override
	public boolean m_21023_(MobEffect effect) {
		return serverPlayer.m_21023_(effect);
	}

	/** The game sends the server player's equipment to the client. */
	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return serverPlayer.m_6844_(slot);
	}

	@Override
	public Inventory m_150109_() {
		return serverPlayer.m_150109_();
	}

	/** Closing the screen's menu closes the server player's menu too, as the close packet does. */
	@Override
	public void m_6915_() {
		super.m_6915_();
		serverPlayer.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
