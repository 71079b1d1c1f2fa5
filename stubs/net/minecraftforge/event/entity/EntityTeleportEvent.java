// Stand-in for EntityTeleportEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityTeleportEvent extends net.minecraftforge.event.entity.EntityEvent {

}
