// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a growable byte buffer with the game's read/write helpers.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

import net.minecraft.core.BlockPos;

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

	public FriendlyByteBuf writeBoolean(boolean value) {
		return write(() -> { out.writeBoolean(value); return null; });
	}

	public boolean readBoolean() {
		return io(in::readBoolean);
	}

	public FriendlyByteBuf writeInt(int value) {
		return write(() -> { out.writeInt(value); return null; });
	}

	/**
	 * Reading past the written bytes throws UncheckedIOException here, not the
	 * IndexOutOfBoundsException of the game's Netty buffer.
	 */
	public int readInt() {
		return io(in::readInt);
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// Writes three ints, twelve bytes, while the game packs the position into one long.
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}
}
