// Stand-in for Minecraft's CompoundTag (not the real game): a typed map from names to values and nested tags.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	// Values are Byte (also booleans), Short, Integer, Long, Float, Double, String, byte[], int[], long[], or a Tag.
	private final Map<String, Object> values = new LinkedHashMap<>();

	static byte typeOf(Object v) {
		return v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof Double ? 6
				: v instanceof byte[] ? 7 : v instanceof String ? 8 : v instanceof int[] ? 11 : v instanceof long[] ? 12 : v instanceof Tag t ? t.m_7060_() : 0;
	}

	static Object copyOf(Object v) {
		return v instanceof Tag t ? t.m_6426_() : v instanceof byte[] a ? a.clone() : v instanceof int[] a ? a.clone() : v instanceof long[] a ? a.clone() : v;
	}

	public byte m_7060_() {
		return 10;
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, copyOf(v)));
		return copy;
	}

	private Number num(String key) {
		return values.get(key) instanceof Number n ? n : 0;
	}

	public void m_128344_(String key, byte value) {
		values.put(key, value);
	}

	public void m_128376_(String key, short value) {
		values.put(key, value);
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public void m_128356_(String key, long value) {
		values.put(key, value);
	}

	public void m_128350_(String key, float value) {
		values.put(key, value);
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		values.put(key, Objects.requireNonNull(value));
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public Tag m_128365_(String key, Tag value) {
		// A null tag throws NullPointerException here, where the game throws
		// IllegalArgumentException. Numbers, strings and arrays are stored bare, not as tags, so
		// replacing one returns null here, where the game returns the old tag.
		Object old = values.put(key, Objects.requireNonNull(value));
		return old instanceof Tag t ? t : null;
	}

	public void m_128362_(String key, UUID id) {
		values.put(key, new int[] {(int) (id.getMostSignificantBits() >> 32), (int) id.getMostSignificantBits(), (int) (id.getLeastSignificantBits() >> 32), (int) id.getLeastSignificantBits()});
	}

	public boolean m_128403_(String key) {
		return values.get(key) instanceof int[] a && a.length == 4;
	}

	public UUID m_128342_(String key) {
		int[] a = values.get(key) instanceof int[] i ? i : new int[0];
		if (a.length != 4)
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public byte m_128445_(String key) {
		return num(key).byteValue();
	}

	public short m_128448_(String key) {
		return num(key).shortValue();
	}

	public int m_128451_(String key) {
		return num(key).intValue();
	}

	public long m_128454_(String key) {
		return num(key).longValue();
	}

	public float m_128457_(String key) {
		return num(key).floatValue();
	}

	public double m_128459_(String key) {
		return num(key).doubleValue();
	}

	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	/** The nested compound under the key; a new, unattached one when absent. */
	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
	}

	/** The list under the key if its elements have the type id; a new, unattached one otherwise. */
	public ListTag m_128437_(String key, int elementType) {
		return values.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType) ? l : new ListTag();
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	/** Whether the key holds a value of the type id; 99 matches any number. */
	public boolean m_128425_(String key, int type) {
		byte actual = typeOf(values.get(key));
		return actual == type || type == 99 && actual >= 1 && actual <= 6;
	}

	public void m_128473_(String key) {
		values.remove(key);
	}

	public Set<String> m_128431_() {
		// Keys come back in insertion order here, while the game keeps them in a HashMap with no
		// fixed order.
		return values.keySet();
	}

	public boolean m_128456_() {
		return values.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CompoundTag t) || !t.values.keySet().equals(values.keySet()))
			return false;
		return values.entrySet().stream().allMatch(e -> Objects.deepEquals(e.getValue(), t.values.get(e.getKey())));
	}

	@Override
	public int hashCode() {
		return values.entrySet().stream().mapToInt(e -> e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[] {e.getValue()})).sum();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		// Numbers print without the game's type suffixes such as 1b or 3L, and arrays print as
		// plain Java lists rather than in the game's typed array form.
		values.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof String s ? '"' + s + '"' : v instanceof int[] a ? Arrays.toString(a) : v instanceof long[] a ? Arrays.toString(a) : v instanceof byte[] a ? Arrays.toString(a) : v));
		return b.append('}').toString();
	}
}
