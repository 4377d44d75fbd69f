// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a netty byte buffer with var-ints, UTF strings, UUIDs, positions and lists.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.BlockPos;

/**
 * Wraps a netty ByteBuf rather than extending it as Minecraft's FriendlyByteBuf does, so ByteBuf
 * methods cannot be called on it directly.
 */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) { this.source = source; }

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			source.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		source.writeByte(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = source.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}

	public FriendlyByteBuf m_130070_(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[m_130242_()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130077_(UUID id) {
		source.writeLong(id.getMostSignificantBits());
		source.writeLong(id.getLeastSignificantBits());
		return this;
	}

	public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

	/**
	 * Writes three separate ints, whereas Minecraft packs the position into one long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		source.writeInt(pos.m_123341_());
		source.writeInt(pos.m_123342_());
		source.writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }

	public <T> void m_236828_(Collection<T> collection, Writer<T> writer) {
		m_130130_(collection.size());
		for (T t : collection) writer.accept(this, t);
	}

	public <T> List<T> m_236845_(Reader<T> reader) {
		int size = m_130242_();
		List<T> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++) list.add(reader.apply(this));
		return list;
	}

	@FunctionalInterface
	public interface Writer<T> {
		void accept(FriendlyByteBuf buf, T value);
	}

	@FunctionalInterface
	public interface Reader<T> {
		T apply(FriendlyByteBuf buf);
	}
}
