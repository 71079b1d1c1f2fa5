// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a growable byte buffer with the game's read/write helpers.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
	private interface Io<T> {
		T run() throws IOException;
	}

	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;
	private final DataOutputStream out = new DataOutputStream(new OutputStream() {
		@Override
		public void write(int b) {
			if (writerIndex == data.length)
				data = Arrays.copyOf(data, data.length * 2);
			data[writerIndex++] = (byte) b;
		}
	});
	private final DataInputStream in = new DataInputStream(new InputStream() {
		@Override
		public int read() {
			return readerIndex < writerIndex ? data[readerIndex++] & 0xFF : -1;
		}
	});

	private <T> T io(Io<T> action) {
		try {
			return action.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private FriendlyByteBuf write(Io<?> action) {
		io(action);
		return this;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		return write(() -> { out.writeBoolean(value); return null; });
	}

	public boolean readBoolean() {
		return io(in::readBoolean);
	}

	public FriendlyByteBuf writeByte(int value) {
		return write(() -> { out.writeByte(value); return null; });
	}

	public byte readByte() {
		return io(in::readByte);
	}

	public FriendlyByteBuf writeInt(int value) {
		return write(() -> { out.writeInt(value); return null; });
	}

	public int readInt() {
		return io(in::readInt);
	}

	/** An int in 1-5 bytes, 7 bits each, low bits first. */
	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int m_130242_() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
			if (shift >= 28)
				throw new IllegalStateException("VarInt too big");
		}
	}

	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		return write(() -> { out.write(bytes); return null; });
	}

	public String m_130277_() {
		byte[] bytes = new byte[m_130242_()];
		io(() -> { in.readFully(bytes); return null; });
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/** A compound, or null (written as a lone end tag). */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null)
			return writeByte(0);
		writeByte(10);
		return write(() -> { tag.write(out); return null; });
	}

	public CompoundTag m_130260_() {
		return readByte() == 0 ? null : io(() -> CompoundTag.read(in));
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		writeBoolean(!stack.m_41619_());
		return stack.m_41619_() ? this : m_130079_(stack.m_41739_(new CompoundTag()));
	}

	public ItemStack m_130267_() {
		return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_;
	}
}
