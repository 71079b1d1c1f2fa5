// Stand-in for Minecraft's AbstractHorse (not the real game): an animal a player tames by riding it.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
	private boolean tamed;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	// isTamed
	public boolean m_30614_() {
		// Nothing sets this field, so it is always false.
		return this.tamed;
	}
}
