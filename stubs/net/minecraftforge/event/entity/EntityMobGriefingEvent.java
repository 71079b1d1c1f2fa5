// Stand-in for EntityMobGriefingEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityMobGriefingEvent extends net.minecraftforge.event.entity.EntityEvent {

}
