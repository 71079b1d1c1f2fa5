// Stand-in for Forge's ForgeEventFactory (not the real Forge): the mob-griefing question the game asks before a mob changes blocks.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
	/** Posts EntityMobGriefingEvent for the entity; its result decides, DEFAULT (or no entity) leaves it to the mobGriefing rule. */
	public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
		boolean rule = level.m_46469_().m_46207_(GameRules.f_46132_);
		if (entity == null)
			return rule;
		EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.DEFAULT ? rule : event.getResult() == Event.Result.ALLOW;
	}
}
