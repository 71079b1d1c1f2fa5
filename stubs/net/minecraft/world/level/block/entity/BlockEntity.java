// Stand-in for Minecraft's BlockEntity (not the real game): data kept at one block position, saved to and loaded from a CompoundTag.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState blockState;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}

	@Nullable
	public Level m_58904_() {
		return f_58857_;
	}

	public void m_142339_(Level level) {
		this.f_58857_ = level;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	public void m_155250_(BlockState state) {
		this.blockState = state;
	}

	/** Marks the data changed: comparators next to it are told. */
	public void m_6596_() {
		// The game also calls blockEntityChanged on the level, which marks the chunk for saving;
		// this stub only updates comparator output.
		if (f_58857_ != null && !blockState.m_60795_())
			f_58857_.m_46717_(f_58858_, blockState.m_60734_());
	}

	public boolean m_58901_() {
		return f_58859_;
	}

	public void m_7651_() {
		f_58859_ = true;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void m_142466_(CompoundTag tag) {
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
	}

	protected void m_183515_(CompoundTag tag) {
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData);
	}

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	@Nullable
	public Packet<ClientGamePacketListener> m_58483_() {
		return null;
	}

	public boolean m_7531_(int id, int param) {
		return false;
	}
}
