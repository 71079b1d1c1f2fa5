// Stand-in for EntityJoinLevelEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent extends net.minecraftforge.event.entity.EntityEvent {

}
