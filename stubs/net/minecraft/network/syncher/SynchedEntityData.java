// Stand-in for Minecraft's SynchedEntityData (not the real game): an entity's synced values by slot id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	// Per entity class: the highest slot id defined in it or its superclasses.
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	/** A new slot for the class; ids follow on from those of its superclasses, as in the game. */
	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer) {
		int id;
		if (LAST_ID.containsKey(type))
			id = LAST_ID.get(type) + 1;
		else {
			id = 0;
			for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass())
				if (LAST_ID.containsKey(c)) {
					id = LAST_ID.get(c) + 1;
					break;
				}
		}
		if (id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		LAST_ID.put(type, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key.m_135015_()))
			throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
		values.put(key.m_135015_(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.m_135015_()))
			throw new IllegalArgumentException("Data value id " + key.m_135015_() + " not defined for " + entity.getClass().getSimpleName());
		return (T) values.get(key.m_135015_());
	}

	/** Stores a changed value and tells the entity (m_7350_), as the game does. */
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		if (!Objects.equals(m_135370_(key), value)) {
			// Nothing is marked dirty or sent to clients here, unlike the game.
			values.put(key.m_135015_(), value);
			entity.m_7350_(key);
		}
	}
}
