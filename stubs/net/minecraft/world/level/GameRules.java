// Stand-in for Minecraft's GameRules (not the real game): boolean game rules by key, at their defaults (nothing here changes them).
package net.minecraft.world.level;

public class GameRules {
	public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);

	/**
	 * Always the default here, unlike Minecraft's current value.
	 */
	public boolean m_46207_(Key<BooleanValue> key) {
		return key.defaultValue;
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
