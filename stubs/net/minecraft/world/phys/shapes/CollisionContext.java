// Stand-in for Minecraft's CollisionContext (not the real game): who a shape is asked for (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	/** The entity the shape is for; null for the empty context. */
	Entity getEntity();

	static CollisionContext m_82749_() {
		return () -> null;
	}

	static CollisionContext m_82750_(Entity entity) {
		return () -> entity;
	}
}
