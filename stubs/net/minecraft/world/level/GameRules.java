// Stand-in for Minecraft's GameRules (not the real game): boolean game rules by key, at their defaults until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
	private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

	public boolean m_46207_(Key<BooleanValue> key) {
		return values.getOrDefault(key, key.defaultValue);
	}

	/** Host: sets a boolean rule. */
	public void set(Key<BooleanValue> key, boolean value) {
		values.put(key, value);
	}

	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	/** The kind of a rule that is on or off. */
	public static final class BooleanValue {
	}
}
