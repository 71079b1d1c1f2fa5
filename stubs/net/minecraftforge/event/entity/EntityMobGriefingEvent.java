// Stand-in for Forge's EntityMobGriefingEvent (not the real Forge): asks whether an entity may change the world; the result decides (DEFAULT: the mobGriefing rule).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
	public EntityMobGriefingEvent(Entity entity) {
		super(entity);
	}
}
